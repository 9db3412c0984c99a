package com.welvirex.travelTest.data.bean;

public class AnalysisCardBean {
    private int sort;
    private String result;
    private String answer;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getResult() {
        return result;
    }

    public String getAnswer() {
        return answer;
    }
}
