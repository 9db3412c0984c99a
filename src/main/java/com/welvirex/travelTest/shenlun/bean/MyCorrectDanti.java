/*
 * Holds a boolean flag and a list of correction entries, each with an id, title, time string,
 * score string and total score string, plus a public video field.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class MyCorrectDanti implements Serializable {

    /**
     * False unless set from outside.
     */
    private boolean flag;

    private List<MyCorrectDantiItem> list;

    public boolean isFlag() {
        return flag;
    }

    public List<MyCorrectDantiItem> getList() {
        return list;
    }

    public static class MyCorrectDantiItem implements Serializable {

        private int id;

        private String title;

        private String correctTimeStr;

        /**
         * Both scores are Strings, so comparing or adding them needs parsing first.
         */
        private String scoreStr;

        private String totalScore;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCorrectTimeStr() {
            return correctTimeStr;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        public String getTotalScore() {
            return totalScore;
        }

        /** "1" when the question has a video explanation. */
        public String video;
    }
}
