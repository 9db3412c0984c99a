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

    /**
     * One live course; the course popup reads each entry as a RecommendCourseBean.
     */
    public static class DataBean extends RecommendCourseBean {
    }
}
