/*
 * Generic response holder whose data is typed only as Object, so callers must check and cast it
 * before use.
 */
package com.welvirex.bean;

public class BaseBean {
    private String resultCode;
    private String message;
    private Object data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
