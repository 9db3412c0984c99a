/*
 * Carries a single data string, returned as held by its only getter.
 */
package com.welvirex.bean;

public class NewDetailBean {
    private String data;

    public String getData() {
        return data;
    }
}
