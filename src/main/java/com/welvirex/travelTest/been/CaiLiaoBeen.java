/*
 * Holds resultCode, message and a list of DataBean entries, each a read-only name and path pair.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class CaiLiaoBeen {
    private String resultCode;
    private String message;
    /**
     * Null when absent; getData returns the stored list itself, not a copy.
     */
    private List<CaiLiaoBeen.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CaiLiaoBeen.DataBean> getData() {
        return data;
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
