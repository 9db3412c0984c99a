/*
 * Carries only resultCode and message, both Strings read through getters and null until set.
 */
package com.welvirex.travelTest.been;

public class BasicBeen {
    private String resultCode;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
