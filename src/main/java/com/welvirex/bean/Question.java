/*
 * One entry of a QuestionInfo list, carrying id, questionId, sort key, content and mask, with null
 * strings read as "".
 */
package com.welvirex.bean;

public class Question {

    private String content,mask;
    private int id,questionId,sort;

    public int getId() {
        return id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public int getSort() {
        return sort;
    }

    public String getMask() {
        return mask==null?"":mask;
    }
}
