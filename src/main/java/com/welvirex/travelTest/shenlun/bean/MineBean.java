/*
 * Read-only profile data: a nickname and an icon string, filled only from outside this class.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class MineBean implements Serializable {

    private String nickName;

    private String icon;

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }
}
