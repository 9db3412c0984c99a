/*
 * Result code, message and untyped data of a response; the data is an Object that callers must
 * cast themselves.
 */
package com.welvirex.bean;

public class BaseTModel {
    private Object data;
    private String resultCode;
    private String message;

    public Object getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
