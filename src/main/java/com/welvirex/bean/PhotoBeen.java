/*
 * Holds a single string field, data, exposed only through getData.
 */
package com.welvirex.bean;

public class PhotoBeen {
    private String data;

    public String getData() {
        return data;
    }
}
