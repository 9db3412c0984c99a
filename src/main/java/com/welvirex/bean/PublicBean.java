/*
 * Minimal response carrying only a text result code and a message.
 */
package com.welvirex.bean;

public class PublicBean {
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
