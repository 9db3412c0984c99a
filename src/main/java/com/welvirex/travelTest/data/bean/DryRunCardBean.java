/*
 * Card with a title and either a list of answers or a single answer. The constructor used decides
 * which one is filled, and the other stays null unless a setter fills it.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

/*
 *
 * 客观题转化成实体类
 * */
public class DryRunCardBean {
    private String title;//标题
    /**
     * 客观题转化成实体类
     */
    private List<AnswerComiteBean> list;
    /**
     * 主观题转换成实体类
     */
    private AnswerComiteBean answerComiteBean;

    /**
     * List form: answerComiteBean stays null, so callers must check which field is set.
     */
    public DryRunCardBean(String title, List<AnswerComiteBean> list) {
        this.title = title;
        this.list = list;
    }

    /**
     * Single-answer form: list stays null, so calling getList on this card gives null.
     */
    public DryRunCardBean(String title, AnswerComiteBean answerComiteBean) {
        this.title = title;
        this.answerComiteBean = answerComiteBean;
    }

    public AnswerComiteBean getAnswerComiteBean() {
        return answerComiteBean;
    }

    public void setAnswerComiteBean(AnswerComiteBean answerComiteBean) {
        this.answerComiteBean = answerComiteBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AnswerComiteBean> getList() {

        return list;
    }

    public void setList(List<AnswerComiteBean> list) {
        this.list = list;
    }
}
