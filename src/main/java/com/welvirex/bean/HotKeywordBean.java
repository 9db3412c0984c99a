/*
 * Response holder pairing a result code with a plain list of keyword strings.
 */
package com.welvirex.bean;

import java.util.List;

public class HotKeywordBean {
    private String resultCode;
    private List<String> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<String> getData() {
        return data;
    }
}
