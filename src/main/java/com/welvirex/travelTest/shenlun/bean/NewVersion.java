/*
 * Read-only version record holding an int id and a file address string.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class NewVersion implements Serializable {

    private int id;

    private String fileaddress;

    public int getId() {
        return id;
    }

    public String getFileaddress() {
        return fileaddress;
    }
}
