/*
 * Read-only payment result with a success flag and a body string; no setter or constructor fills
 * it.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class AliPay implements Serializable {

    private boolean success;

    private String body;

    public boolean isSuccess() {
        return success;
    }

    public String getBody() {
        return body;
    }
}
