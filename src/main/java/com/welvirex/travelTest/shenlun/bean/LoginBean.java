/*
 * Read-only account record with id, phone, password, token, nickname and icon, each exposed only
 * through a getter.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * Stays 0 when never filled.
     */
    private int id;

    private String phone;

    private String password;

    private String token;

    private String nickname;

    private String icon;

    public int getId() {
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

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }
}
