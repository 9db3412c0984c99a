package com.welvirex.bean;

import java.util.List;

public class RecommendCourseInfoBean {
    private String resultCode;
    private List<RecommendCourseInfoBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<RecommendCourseInfoBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
