/*
 * Wraps a text result code and a list of items, each with an int id, name, descc, pic, and view
 * and like counts held as String. Getters return fields as held, so an absent list reads as null
 * rather than empty.
 */
package com.welvirex.bean;

import java.util.List;

public class More {
    private String resultCode;
    private List<More.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<More.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String descc;
        private String views;
        private String likes;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescc() {
            return descc;
        }

        public String getViews() {
            return views;
        }

        public String getLikes() {
            return likes;
        }

        public String getPic() {
            return pic;
        }
    }
}
