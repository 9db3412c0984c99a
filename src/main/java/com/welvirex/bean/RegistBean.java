/*
 * Wraps a result code, a message and a data block with phone, password, token, id and icon
 * strings.
 */
package com.welvirex.bean;

public class RegistBean {
    /**
     * Unlike the String resultCode of MyBean, More and similar classes, resultCode here is an int,
     * so it is compared as a number and reads 0 rather than null when absent.
     */
    private int resultCode;
    private RegistBean.DataBean data;
    private String message;

    public int getResultCode() {
        return resultCode;
    }

    public RegistBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String phone;
        private String password;
        private String token;
        private String id;
        private String icon;

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }
    }
}
