/*
 * Wraps a list of result items, each read-only with an id, title, url, question content, content
 * and a VideoBean.
 */
package com.welvirex.travelTest.shenlun.bean;

import com.welvirex.bean.VideoBean;
import java.io.Serializable;
import java.util.List;

public class ExamResult implements Serializable {

    private List<ExamResultItem> list;

    public List<ExamResultItem> getList() {
        return list;
    }

    /**
     * Has the same fields as CatoryResult except catoryTitle, yet is its own type, so an item
     * cannot be passed where a CatoryResult is expected.
     */
    public static class ExamResultItem implements Serializable {

        private int id;

        private String title;

        private String url;

        private String questionContent;

        private String content;

        private VideoBean video;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getContent() {
            return content;
        }

        public VideoBean getVideo() {
            return video;
        }
    }
}
