/*
 * Read-only tree for an exam: a title, one Current with id, url, source and MaterialBean entries,
 * and a list of Question entries with id, title and source. Every class here is Serializable, so
 * the tree can be serialized whole as long as MaterialBean is too.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class SingleExamBean implements Serializable {

    private String title;

    private Current current;

    private List<Question> questions;

    public String getTitle() {
        return title;
    }

    public Current getCurrent() {
        return current;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Question> getQuestions() {
        return questions;
    }

    public static class Current implements Serializable {

        private int id;

        private String url;

        private String source;

        private List<MaterialBean> materials;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getSource() {
            return source;
        }

        public List<MaterialBean> getMaterials() {
            return materials;
        }
    }

    public static class Question implements Serializable {

        private int id;

        private String title;

        private String source;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }
    }
}
