/*
 * Read-only teacher record of icon, name and id. Null strings read as "".
 */
package com.welvirex.bean;

public class TeacherBean {

    private String icon, name;
    private int id;

    public String getIcon() {
        return icon==null?"":icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name==null?"":name;
    }


}
