package com.welvirex.bean;

public class DataBean {
    private String data;
    private boolean select;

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
