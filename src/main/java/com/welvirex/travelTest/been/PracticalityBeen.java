/*
 * Holds a reply made of a result code, a message and a plain data string, all read through
 * getters.
 */
package com.welvirex.travelTest.been;

public class PracticalityBeen {
    private String data;
    private String resultCode;
    private String message;

    public String getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
