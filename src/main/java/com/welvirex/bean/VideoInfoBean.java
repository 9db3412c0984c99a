/*
 * Pairs a string result code with one VideoBean payload, both read-only.
 */
package com.welvirex.bean;

public class VideoInfoBean {
    private String resultCode;
    private VideoBean data;

    public String getResultCode() {
        return resultCode;
    }

    public VideoBean getData() {
        return data;
    }
}
