/*
 * Holds a reply with a result code, a message and one nested DataBean giving a description, a
 * title and a url.
 */
package com.welvirex.travelTest.been;

public class ShareFindesBeen {
    private String resultCode;
    private ShareFindesBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public ShareFindesBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Nothing here sets these fields, so each getter returns null until the fields are filled from
     * outside the class.
     */
    public static class DataBean {
        private String desc;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
