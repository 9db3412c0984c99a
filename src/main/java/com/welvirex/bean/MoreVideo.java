/*
 * Wraps a text result code, a message and a list of video items carrying display texts, counts as
 * String, favorite and like flags, and the vid and token strings.
 */
package com.welvirex.bean;

import java.util.List;

public class MoreVideo {
    private String resultCode;
    private List<MoreVideo.DataBean> data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public List<MoreVideo.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Of this item's fields, only seclect can be changed after the object is filled, through
     * setSeclect; every other field has just a getter.
     */
    public static class DataBean {
        private String teachName;
        private String views;
        private String favorites;
        /**
         * comCount sits beside views, favorites and likes as another count kept as String, so
         * sorting or summing them needs parsing first; as text, "10" sorts before "9".
         */
        private String comCount;
        private String comm;
        private String likes;
        private String name;
        private boolean iffavorite;
        private boolean iflike;
        private String createdate;
        private String pic;
        private int id;
        private boolean seclect;
        private String vid;
        private String token;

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

        public String getComm() {
            return comm;
        }

        public String getLikes() {
            return likes;
        }

        public String getName() {
            return name;
        }

        public boolean isIffavorite() {
            return iffavorite;
        }

        public boolean isIflike() {
            return iflike;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getPic() {
            return pic;
        }

        public int getId() {
            return id;
        }

        public void setSeclect(boolean seclect) {
            this.seclect = seclect;
        }

        public String getVid() {
            return vid;
        }

        public String getToken() {
            return token;
        }
    }
}
