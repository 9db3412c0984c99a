package com.welvirex.bean;

public class WatchExtra {
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
