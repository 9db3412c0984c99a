/*
 * Pairs a text value with a selected flag; the constructor fixes the text, while setSelect lets
 * the flag change afterwards.
 */
package com.welvirex.bean;

public class DataBean {
    private String data;
    private boolean select;

    public DataBean(String data, boolean select) {
        this.data = data;
        this.select = select;
    }

    public String getData() {
        return data;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
