/*
 * Response holder with a result code and a DataBean of four strings: id, goType, title and
 * content.
 */
package com.welvirex.bean;

public class MessageReadBean {
    private MessageReadBean.DataBean data;
    private String resultCode;

    public MessageReadBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private String id;
        /**
         * goType is a String, so callers that branch on it compare text, not numbers.
         */
        private String goType;
        private String title;
        private String content;

        public String getId() {
            return id;
        }

        public String getGoType() {
            return goType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
