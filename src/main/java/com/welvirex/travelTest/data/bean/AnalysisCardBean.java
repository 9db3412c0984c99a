/*
 * Holds one answer-card entry built in a single constructor call from an item id, a position, a
 * result, an answer and a fav value; only sort can be changed afterwards.
 */
package com.welvirex.travelTest.data.bean;

public class AnalysisCardBean {
    private int sort;
    private String result;
    private String answer;
    private String itemId;
    private int fav;

    /**
     * Argument order differs from field order, and result and answer are both strings, so swapping
     * them still compiles.
     */
    public AnalysisCardBean(String itemId, int sort, String result, String answer, int fav) {
        this.itemId = itemId;
        this.sort = sort;
        this.result = result;
        this.answer = answer;
        this.fav = fav;
    }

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
