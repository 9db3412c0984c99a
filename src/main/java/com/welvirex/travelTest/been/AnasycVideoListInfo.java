/*
 * Holds a response whose data holds a list of ListBean entries, each with a String title, time and
 * QId. Getters only, so any unset value reads as null.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class AnasycVideoListInfo {
    private AnasycVideoListInfo.DataBean data;
    private String resultCode;
    private String message;

    public AnasycVideoListInfo.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Null if never set; callers should check it before iterating.
         */
        private List<AnasycVideoListInfo.DataBean.ListBean> list;

        public List<AnasycVideoListInfo.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String time;
            /**
             * QId is a String here, and getQId returns it unchanged.
             */
            private String QId;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getQId() {
                return QId;
            }
        }
    }
}
