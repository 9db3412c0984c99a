/*
 * Holds an overall int time and a list of answer items. Each item is read-only except time and
 * position, which have setters and so can be changed after the list is built.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class ExamAnswerBean implements Serializable {

    private int time;

    private List<ExamAnswerItem> list;

    public int getTime() {
        return time;
    }

    public List<ExamAnswerItem> getList() {
        return list;
    }

    public static class ExamAnswerItem implements Serializable {

        private int id;

        private String title;

        private String contentUrl;

        private int limitUp;

        /**
         * Separate from the outer ExamAnswerBean.time; setting one leaves the other unchanged.
         */
        private int time;

        private String answer;

        /**
         * An int, not a boolean, so callers compare it to a value rather than test it directly.
         */
        private int isReal;

        private int position;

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

        public void setTime(int time) {
            this.time = time;
        }

        public String getAnswer() {
            return answer;
        }

        public int getIsReal() {
            return isReal;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
