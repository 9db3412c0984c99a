/*
 * Holds a result code and a plain string payload, read through getters only.
 */
package com.welvirex.bean;

public class AboutMeDataBean {
    private String resultCode;
    private String data;

    public String getResultCode() {
        return resultCode;
    }

    public String getData() {
        return data;
    }
}
