/*
 * Response holder: a result code, a message and a nested DataBean with one body string, each read
 * through a getter and null until set elsewhere.
 */
package com.welvirex.bean;

public class AliPayModel {
    private String resultCode;
    private AliPayModel.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public AliPayModel.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String body;

        public String getBody() {
            return body;
        }
    }
}
