/*
 * Groups a list of Question entries with an answer string, multipleFlag and a question count. It
 * also keeps a mutable list of chosen strings in saveAnswer.
 */
package com.welvirex.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfo {
    private String answer;
    private List<Question> list;
    private int multipleFlag;//1：多选， 2：单选 ,3,判断
    private int questionNumber;//题目数量

    public int getMultipleFlag() {
        return multipleFlag;
    }

    public List<Question> getList() {
        if (list==null)return new ArrayList<>();
        return list;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer==null?"":answer;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setSaveAnswer(List<String> saveAnswer) {
        this.saveAnswer = saveAnswer;
    }

    /**
     * Toggles str in the chosen list and creates the list on first use. For example, the calls
     * "A", "B", "A" leave ["B"], so no duplicates arise this way.
     */
    public void setOption(String str){
        if (saveAnswer==null)saveAnswer = new ArrayList<>();
        if (saveAnswer.contains(str))saveAnswer.remove(str);
        else saveAnswer.add(str);
    }

    /**
     * 用于保存答案
     */
    private List<String> saveAnswer;

    public List<String> getSaveAnswer() {
        // When unset, returns a new empty list that is not stored, so additions must go through
        // setOption or setSaveAnswer.
        if (saveAnswer==null)return new ArrayList<>();
        return saveAnswer;
    }
}
