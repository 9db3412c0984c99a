/*
 * Wraps a list of index items, each read-only with an id, title, subtitle, score, count and
 * number.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class IndexBean implements Serializable {

    /**
     * Null when never filled.
     */
    private List<IndexItem> list;

    public List<IndexItem> getList() {
        return list;
    }

    public static class IndexItem implements Serializable {

        private int id;

        private String title;

        private String subTitle;

        /**
         * Kept as a String while count and number are ints, so it must be parsed before any
         * arithmetic.
         */
        private String score;

        private int count;

        private int number;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getScore() {
            return score;
        }

        public int getCount() {
            return count;
        }

        public int getNumber() {
            return number;
        }
    }
}
