/*
 * Wraps a list of exam items, each read-only with an id, title, score and count.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class IndexExam implements Serializable {

    private List<IndexExamItem> list;

    public List<IndexExamItem> getList() {
        return list;
    }

    /**
     * Like IndexBean.IndexItem without subTitle and number; score is again a String and count an
     * int.
     */
    public static class IndexExamItem implements Serializable {

        private int id;

        private String title;

        private String score;

        private int count;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }

        public int getCount() {
            return count;
        }
    }
}
