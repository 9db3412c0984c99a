/*
 * Holds a response made of a text result code and a data block with four item lists: three share
 * one item type and one uses a course item type. Every class in the tree implements Serializable
 * and offers only getters. No constructor or setter here assigns a field, so values come from
 * outside these classes and otherwise stay null, 0 or false.
 */
package com.welvirex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole object graph: writing a MiJiBean with Java serialization also
 * writes its DataBean and every list item, so each nested type must stay Serializable or writing
 * fails with NotSerializableException.
 */
public class MiJiBean implements Serializable {
    private String resultCode;
    private MiJiBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public MiJiBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MiJiBean.DataBean.MaterialsBean> materials;
        private List<MiJiBean.DataBean.MicroCourseBean> microCourse;
        /**
         * news and notices reuse MaterialsBean, so all three of those lists carry the same id,
         * name, descc and pic shape.
         */
        private List<MiJiBean.DataBean.MaterialsBean> news;
        private List<MiJiBean.DataBean.MaterialsBean> notices;

        /**
         * Returns the held list itself rather than a copy, so a change made by one caller is seen
         * by every other holder of this bean; reads null when unset.
         */
        public List<MiJiBean.DataBean.MaterialsBean> getMaterials() {
            return materials;
        }

        public List<MiJiBean.DataBean.MicroCourseBean> getMicroCourse() {
            return microCourse;
        }

        public List<MiJiBean.DataBean.MaterialsBean> getNews() {
            return news;
        }

        public List<MiJiBean.DataBean.MaterialsBean> getNotices() {
            return notices;
        }

        public static class MaterialsBean implements Serializable {
            private int id;
            private String name;
            private String descc;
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

            public String getPic() {
                return pic;
            }
        }

        /**
         * Unlike MaterialsBean, this item keeps its counts (favorites, views, likes) as String, so
         * any numeric use needs parsing first.
         */
        public static class MicroCourseBean implements Serializable {
            private String createdate;
            private String name;
            private String favorites;
            private String views;
            private String pic;
            private String likes;
            private int id;

            public String getCreatedate() {
                return createdate;
            }

            public String getName() {
                return name;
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

            public String getLikes() {
                return likes;
            }

            public int getId() {
                return id;
            }
        }
    }
}
