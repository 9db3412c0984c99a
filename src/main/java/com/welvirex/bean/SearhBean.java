/*
 * Holds a response with a string result code and a list of DataBean items. Each item is a
 * read-only record of text fields plus one boolean flag. Nothing here sets the fields, so they
 * stay null or false until filled from outside.
 */
package com.welvirex.bean;

import java.util.ArrayList;

public class SearhBean {
    private String resultCode;
    /**
     * getData returns this list itself, not a copy, so edits a caller makes show in the bean.
     */
    private ArrayList<SearhBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public ArrayList<SearhBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createdate;
        private String name;
        private boolean iffavorite;
        private String favorites;
        private String views;
        private String pic;
        private String descc;
        private String likes;

        public String getCreatedate() {
            return createdate;
        }

        public String getName() {
            return name;
        }

        public boolean isIffavorite() {
            return iffavorite;
        }

        public String getFavorites() {
            return favorites;
        }

        public String getViews() {
            return views;
        }

        public String getPic() {
            return pic;
        }

        public String getDescc() {
            return descc;
        }

        public String getLikes() {
            return likes;
        }
    }
}
