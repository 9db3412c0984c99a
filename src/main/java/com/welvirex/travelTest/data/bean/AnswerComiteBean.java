package com.welvirex.travelTest.data.bean;

import java.io.Serializable;

/**
 * Serializable record for one answered question, holding its number, position, item id, mark,
 * answer, mask, favourite flag, time used, title, parent id and type. Five constructors set
 * different subsets of these fields. Any field that the chosen constructor leaves out stays 0 or
 * null. There is no setter for type, so only a constructor can give it a value.
 */
public class AnswerComiteBean implements Serializable {
    /**
     * Field names and comments differ from the constructor order; match arguments by position, not
     * by name.
     */
    private int number;//答案数
    private int position;
    private String itemId;//问题ID
    private int mark;//当前状态
    private String answer;//答案
    private String mask;
    private int fav;//是否收藏
    private int time;//使用时间
    private String title;//标题A
    private int parentId;//父类ID，
    private int type;
    /**
     * Sets title and parentId but not type, so getType returns 0 for objects built here.
     */
    public AnswerComiteBean(int number, int position, String itemId, int mark, String answer, String mask, int fav,int time, String title,int parentId) {
        this.number = number;
        this.position = position;
        this.itemId = itemId;
        this.mark = mark;
        this.answer = answer;
        this.mask = mask;
        this.fav = fav;
        this.time=time;
        this.title=title;
        this.parentId=parentId;
    }

    /**
     * The only constructor that sets every field.
     */
    public AnswerComiteBean(int number, int position, String itemId, int mark, String answer, String mask, int fav,int time, String title,int parentId,int type) {
        this.number = number;
        this.position = position;
        this.itemId = itemId;
        this.mark = mark;
        this.answer = answer;
        this.mask = mask;
        this.fav = fav;
        this.time=time;
        this.title=title;
        this.parentId=parentId;
        this.type=type;
    }
    /**
     * Leaves title null and both parentId and type at 0.
     */
    public AnswerComiteBean(int number, int position, String itemId, int mark, String answer, String mask, int fav,int time) {
        this.number = number;
        this.position = position;
        this.itemId = itemId;
        this.mark = mark;
        this.answer = answer;
        this.mask = mask;
        this.fav = fav;
        this.time=time;
    }
    /**
     * Sets type but leaves title null and parentId 0.
     */
    public AnswerComiteBean(int number, int position, String itemId, int mark, String answer, String mask, int fav,int time,int type) {
        this.number = number;
        this.position = position;
        this.itemId = itemId;
        this.mark = mark;
        this.answer = answer;
        this.mask = mask;
        this.fav = fav;
        this.time=time;
        this.type=type;
    }
    /**
     * The shortest constructor, which also leaves time at 0 as well as title, parentId and type.
     */
    public AnswerComiteBean(int number, int position, String itemId, int mark, String answer, String mask, int fav) {
        this.number = number;
        this.position = position;
        this.itemId = itemId;
        this.mark = mark;
        this.answer = answer;
        this.mask = mask;
        this.fav = fav;

    }
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Reflects only the value passed to a constructor, because no setter exists.
     */
    public int getType() {
        return type;
    }
}
