package com.welvirex.travelTest.been;

import com.welvirex.travelTest.activity.DataBean;

public class AnasisVideoBean {
    private DataBean data;
    private String message;
    private String resultCode;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
    }
}
