/*
 * Wraps a text result code and a single data object with icon, nickName and phone strings.
 * getData() reads null when unset, so reading any of those fields needs a null check first.
 */
package com.welvirex.bean;

public class MyBean {
    private MyBean.DataBean data;
    private String resultCode;

    public MyBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private String icon;
        private String nickName;
        private String phone;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
