/*
 * Has the same shape as CaiLiaoBeen: resultCode, message and a list of name and path entries, all
 * read-only.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class DownLoadZiLiaoBeen {
    private List<DownLoadZiLiaoBeen.DataBean> data;
    private String resultCode;
    private String message;

    /**
     * Returns the stored list itself, or null when no list was set.
     */
    public List<DownLoadZiLiaoBeen.DataBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
