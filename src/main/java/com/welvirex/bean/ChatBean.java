/*
 * Read-only holder for a name, a url and a text kept in the field conten.
 */
package com.welvirex.bean;

public class ChatBean {
    private String name;
    private String conten;
    private String url;

    public String getName() {
        return name;
    }

    public String getConten() {
        return conten;
    }

    public String getUrl() {
        return url;
    }
}
