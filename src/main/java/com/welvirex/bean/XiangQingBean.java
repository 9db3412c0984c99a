/*
 * Holds a result code, a message and a DataBean describing one item. The item has ids, names,
 * picture and text fields, counts kept as strings, and two boolean flags. All fields are read
 * through getters. Only iffavorite also has a setter, so it is the one value callers can flip
 * after the bean is filled.
 */
package com.welvirex.bean;

public class XiangQingBean {
    private String resultCode;
    private XiangQingBean.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public XiangQingBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String share;
        private String remark;
        private String seoname;
        /**
         * id is an int while vid is a String; they are separate fields.
         */
        private int id;
        /**
         * Defaults to false when not filled; setIffavorite changes only this field in the bean.
         */
        private boolean iffavorite;
        private String pic;
        private String name;
        private String vid;
        private String token;
        private String teachPic;
        private String teachName;
        /**
         * views, favorites, comCount and likes are strings, so these counts need parsing before
         * any arithmetic.
         */
        private String views;
        private String favorites;
        private String comCount;
        private String likes;
        private String comm;
        /**
         * Unlike iffavorite, iflike has no setter, so it keeps the value it was filled with.
         */
        private boolean iflike;
        private String content;

        public String getShare() {
            return share;
        }

        public String getRemark() {
            return remark;
        }

        public String getSeoname() {
            return seoname;
        }

        public int getId() {
            return id;
        }

        public boolean isIffavorite() {
            return iffavorite;
        }

        public void setIffavorite(boolean iffavorite) {
            this.iffavorite = iffavorite;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getVid() {
            return vid;
        }

        public String getToken() {
            return token;
        }

        public String getTeachPic() {
            return teachPic;
        }

        public String getTeachName() {
            return teachName;
        }

        public String getViews() {
            return views;
        }

        public String getFavorites() {
            return favorites;
        }

        public String getComCount() {
            return comCount;
        }

        public String getLikes() {
            return likes;
        }

        public String getComm() {
            return comm;
        }

        public boolean isIflike() {
            return iflike;
        }

        public String getContent() {
            return content;
        }
    }
}
