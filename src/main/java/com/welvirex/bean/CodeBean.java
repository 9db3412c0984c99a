/*
 * Response holder whose result code is an int that reads 0 when unset, plus a message string.
 */
package com.welvirex.bean;

public class CodeBean {
    private int resultCode;
    private String message;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
