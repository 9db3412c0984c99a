/*
 * Holds a result code and a data part with vid and token strings; all fields are read-only and
 * stay null when never filled.
 */
package com.welvirex.travelTest.data.bean;

public class AnasycVideoInfo {
    private String resultCode;
    private AnasycVideoInfo.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public AnasycVideoInfo.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vid;
        private String token;

        public String getVid() {
            return vid;
        }

        public String getToken() {
            return token;
        }
    }
}
