/*
 * Describes a response with a text result code and a data block holding four separately typed
 * lists: micro courses, materials, notices and news. Three int constants are also declared on the
 * class. Apart from setId on three of the item types, all members are getters that return fields
 * as held. Missing lists therefore read as null, and returned lists are the bean's own objects.
 */
package com.welvirex.bean;

import java.util.List;

public class MyCollectModel {
    private MyCollectModel.DataBean data;
    /**
     * These public static final ints are compile-time constants, so other classes copy their
     * values in when compiled; a changed value takes effect there only after those classes are
     * recompiled too.
     */
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_3 = 3;
    private String resultCode;
    public static final int VIEW_TYPE_4 = 4;

    public MyCollectModel.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * The four lists use four distinct item types even where fields overlap, so an item can't be
     * moved from one list to another without building a new object of the target type.
     */
    public static class DataBean {
        private List<MyCollectModel.DataBean.MicroCourseBean> microCourse;
        private List<MyCollectModel.DataBean.MaterialsBean> materials;
        private List<MyCollectModel.DataBean.NoticeBean> notice;
        private List<MyCollectModel.DataBean.NewsBean> news;

        public List<MyCollectModel.DataBean.MicroCourseBean> getMicroCourse() {
            return microCourse;
        }

        public List<MyCollectModel.DataBean.MaterialsBean> getMaterials() {
            return materials;
        }

        public List<MyCollectModel.DataBean.NoticeBean> getNotice() {
            return notice;
        }

        public List<MyCollectModel.DataBean.NewsBean> getNews() {
            return news;
        }

        /**
         * A materials entry adds a url to the id, name, descc, pic and count strings but, unlike
         * notice and news entries, carries no entityId or fid.
         */
        public static class MaterialsBean {
            private String name;
            private String descc;
            private String views;
            private String likes;
            private String pic;
            private int id;
            private String url;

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

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Here entityId is a String, while NewsBean and NoticeBean hold it as int, so code
         * comparing ids across these lists has to convert one side; "12" and 12 are not equal
         * until parsed.
         */
        public static class MicroCourseBean {
            private int id;
            private String token;
            private String name;
            private String entityId;
            private String vid;
            private String teachName;
            private String views;
            private String favorites;
            private String comCount;
            private String comm;
            private boolean iffavorite;
            private boolean iflike;
            private String likes;
            private String pic;
            private String teachPic;

            public int getId() {
                return id;
            }

            /**
             * id is the only field of a micro course entry that can be rewritten after it is
             * filled; the rest have getters only.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getToken() {
                return token;
            }

            public String getName() {
                return name;
            }

            public String getEntityId() {
                return entityId;
            }

            public String getVid() {
                return vid;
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

            public String getComm() {
                return comm;
            }

            public boolean isIffavorite() {
                return iffavorite;
            }

            /**
             * The like flag is read through getIflike, while the favorite flag beside it uses
             * isIffavorite, so callers must use each name exactly as written.
             */
            public boolean getIflike() {
                return iflike;
            }

            public String getLikes() {
                return likes;
            }

            public String getPic() {
                return pic;
            }

            public String getTeachPic() {
                return teachPic;
            }
        }

        /**
         * News and notice entries declare the same fields with the same types, yet they remain
         * separate classes, so a method taking one does not accept the other.
         */
        public static class NewsBean {
            private int id;
            private String likes;
            private String views;
            private String name;
            private String descc;
            private String pic;
            private String url;
            /**
             * entityId and fid are ints, so when absent they read 0 rather than null, and that 0
             * can't be told apart from a real zero.
             */
            private int entityId;
            private int fid;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLikes() {
                return likes;
            }

            public String getViews() {
                return views;
            }

            public String getName() {
                return name;
            }

            public String getDescc() {
                return descc;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public int getEntityId() {
                return entityId;
            }

            public int getFid() {
                return fid;
            }
        }

        public static class NoticeBean {
            private int entityId;
            private int fid;
            private int id;
            private String name;
            private String descc;
            private String views;
            private String likes;
            private String pic;
            private String url;

            public int getEntityId() {
                return entityId;
            }

            public int getFid() {
                return fid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getUrl() {
                return url;
            }
        }
    }
}
