/*
 * Read-only record of one item's name, size, legibility, id, time, numeric vid and token, with
 * null strings read as "".
 */
package com.welvirex.bean;

public class NodesModel {

    private String name, size,legibility;
    private int id,time;
    /**
     * Held as a long here, while NodesDetails keeps its vid as a String.
     */
    private long vid;

    private String token;

    public int getId() {
        return id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getSize() {
        return size==null?"":size;
    }

    public int getTime() {
        return time;
    }

    public String getToken() {
        return token==null?"":token;
    }

    public long getVid() {
        return vid;
    }

    public String getLegibility() {
        return legibility==null?"":legibility;
    }
}
