/*
 * Read-only holder of one question's id, title, contentUrl, limitUp, time, answer and isReal,
 * filled by reflection or deserialization since there are no setters; values are returned exactly
 * as stored.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class SingleAnswerItem implements Serializable {

    private int id;

    private String title;

    private String contentUrl;

    private int limitUp;

    private int time;

    private String answer;

    private int isReal;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getLimitUp() {
        return limitUp;
    }

    public int getTime() {
        return time;
    }

    public String getAnswer() {
        return answer;
    }

    public int getIsReal() {
        return isReal;
    }
}
