/*
 * Response holder with a result code, a message and a DataBean carrying id, phone, password and
 * token strings, all read through getters.
 */
package com.welvirex.bean;

public class LoginBean {
    private String resultCode;
    private LoginBean.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public LoginBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * id is a String here, not an int, so compare it with equals rather than ==.
         */
        private String id;
        private String phone;
        private String password;
        private String token;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }
    }
}
