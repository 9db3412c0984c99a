/*
 * Wraps a list of consumption records, each a title, a time string and an int number, all
 * read-only.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class ConsumeHistory implements Serializable {

    private List<ConsumeItem> list;

    public List<ConsumeItem> getList() {
        return list;
    }

    public static class ConsumeItem implements Serializable {

        private String title;

        private String time;

        /**
         * An int that defaults to 0 when never filled.
         */
        private int number;

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public int getNumber() {
            return number;
        }
    }
}
