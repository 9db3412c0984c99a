/*
 * Read-only pair of an integer id and an integer type, with no setters in this class.
 */
package com.welvirex.bean;

public class CourseBuyBean {

    private int id;
    private int type;

    public int getId() {
        return id;
    }
    public int getType() {
        return type;
    }
}
