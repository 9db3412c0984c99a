/*
 * Response wrapper with result code, message, success flag and a ShareBean payload. The strings
 * read as "" when null.
 */
package com.welvirex.bean;

public class ShareBeanInfo {

    private String resultCode,message;
    private boolean success;

    private ShareBean data;

    public String getMessage() {
        return message==null?"":message;
    }

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns null when no payload was set.
     */
    public ShareBean getData() {
        return data;
    }
}
