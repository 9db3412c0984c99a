/*
 * Generic response envelope with an untyped data payload. Unlike the other envelopes, success is a
 * boxed Boolean, so getSuccess returns null when it is absent.
 */
package com.welvirex.bean;

public class ModelBean {

    private String resultCode;
    private String message;
    private Boolean success;
    private Object data;
    public String getMessage() {
        return message==null?"":message;
    }

    public String getResultCode() {
        return resultCode==null?"":resultCode;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }


}
