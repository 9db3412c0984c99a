/*
 * Read-only response whose DataBean carries a single stone value as a String, beside the
 * resultCode and message strings; each reads null until loaded.
 */
package com.welvirex.travelTest.been;

public class MallHandBeen {
    private String resultCode;
    private MallHandBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public MallHandBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String stone;

        public String getStone() {
            return stone;
        }
    }
}
