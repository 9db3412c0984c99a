package com.welvirex.travelTest.data.bean;

import java.util.List;

public class AnswerBean {
    private List<AnswerComiteBean> list;
    private long time;

    public List<AnswerComiteBean> getList() {
        return list;
    }

    public long getTime() {
        return time;
    }
}
