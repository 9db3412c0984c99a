package com.welvirex.bean;

public class CodeBean {
    private int resultCode;
    private String message;
    private CodeBean.DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public CodeBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
