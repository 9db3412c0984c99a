/*
 * Holds a result code, a message and a DataBean of six string fields. These are returned only as
 * received; nothing here builds, signs or checks them.
 */
package com.welvirex.bean;

public class WxPayModel {
    private String resultCode;
    private WxPayModel.DataBean data;
    /**
     * The message sits at the top level beside resultCode, not inside data.
     */
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public WxPayModel.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * The timestamp is kept as a String, not a number, so it passes through unparsed.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
