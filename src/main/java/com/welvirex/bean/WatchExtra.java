/*
 * Holds an id and a type string, set once by the constructor, which takes id before type.
 */
package com.welvirex.bean;

public class WatchExtra {
    private String type;
    private String id;

    public WatchExtra(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
