/*
 * Holds a result code, a message and a list of entries, each a picture string with an int id; all
 * fields are read-only.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class HomeBannerBean {
    private String resultCode;
    /**
     * Stays null, not empty, when never filled, so check before iterating.
     */
    private List<HomeBannerBean.DataBean> data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public List<HomeBannerBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String pic;
        private int id;

        public String getPic() {
            return pic;
        }

        public int getId() {
            return id;
        }
    }
}
