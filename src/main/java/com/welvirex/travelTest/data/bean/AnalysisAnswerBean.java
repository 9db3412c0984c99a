/*
 * Models one answer option whose id, content, sort, mask, result, answer and type are set at
 * construction, plus two public flags, isMuchChose and isSelect. result, answer and type can be
 * changed later through setters. selectedSorts walks a list of options and joins the sort numbers
 * of those whose isSelect is true.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class AnalysisAnswerBean {
    /**
     * Public flags, false until assigned. selectedSorts reads isSelect directly.
     */
    public boolean isMuchChose;
    public boolean isSelect;
    private int type;
    private String result;
    private String mask;
    private String content;
    private int sort;
    private String answer;
    private String id;

    /**
     * The parameter order differs from the field order, with mask passed before result, so check
     * the argument positions when calling.
     */
    public AnalysisAnswerBean(String id, String content, int sort, String mask, String result, String answer, int type) {
        this.id = id;
        this.content = content;
        this.sort = sort;
        this.mask = mask;
        this.result = result;
        this.answer = answer;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMask() {
        return mask;
    }

    public String getContent() {
        return content;
    }

    public int getSort() {
        return sort;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /** The sorts of the selected options joined with "@" (e.g. "1@3"), or "" when none is selected. */
    public static String selectedSorts(List<AnalysisAnswerBean> answers) {
        StringBuilder selected = new StringBuilder();
        for (AnalysisAnswerBean option : answers) {
            if (option.isSelect) {
                // The separator is added only after something has been written, so the result
                // never starts with "@". For options with sorts 2, 4 and 5 where only the first
                // and last are selected, the builder goes "2", then "2@5". The order follows the
                // list, not the sort values. A null list or a null element throws
                // NullPointerException.
                selected.append(selected.length() > 0 ? "@" : "").append(option.getSort());
            }
        }
        return selected.toString();
    }
}
