/*
 * Read-only record for one result: id, titles, question content, content, a url and a VideoBean,
 * all exposed only through getters.
 */
package com.welvirex.travelTest.shenlun.bean;

import com.welvirex.bean.VideoBean;
import java.io.Serializable;
import java.util.List;

public class CatoryResult implements Serializable {

    private int id;

    private String title;

    private String catoryTitle;

    private String questionContent;

    private String content;

    private String url;

    /**
     * Uses the shared com.welvirex.bean.VideoBean directly, not a nested subclass as
     * CatoryCorrectInfo does.
     */
    private VideoBean video;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCatoryTitle() {
        return catoryTitle;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public VideoBean getVideo() {
        return video;
    }
}
