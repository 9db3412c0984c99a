/*
 * Holds a reply with a String result code, a message and a list of DataBean entries. Each entry
 * carries name, no, comm, profile and id, all as strings.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class AllPrizeBean {
    private String resultCode;
    private List<AllPrizeBean.DataBean> data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object. It is null
     * when the data is missing.
     */
    public List<AllPrizeBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String name;
        private String no;
        private String comm;
        private String profile;
        private String id;

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getComm() {
            return comm;
        }

        public String getProfile() {
            return profile;
        }

        public String getId() {
            return id;
        }
    }
}
