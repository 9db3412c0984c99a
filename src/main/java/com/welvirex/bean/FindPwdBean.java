/*
 * String result code and message pair, read through getters only.
 */
package com.welvirex.bean;

public class FindPwdBean {
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
