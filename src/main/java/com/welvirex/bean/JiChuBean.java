/*
 * Response holder for a result code and a DataBean with five lists: AreaBean, SbtBean,
 * SubjectBean, PriceRangeBean and ExamAreaBean. Each entry has an int id plus either a name or,
 * for PriceRangeBean, a text. ExamAreaBean, PriceRangeBean and SubjectBean also carry a selected
 * flag with a setter, so one of these objects can hold a choice state beside the values it was
 * read with.
 */
package com.welvirex.bean;

import java.util.List;

public class JiChuBean {
    private String resultCode;
    private JiChuBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public JiChuBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<JiChuBean.DataBean.AreaBean> area;
        private List<JiChuBean.DataBean.SbtBean> sbt;
        private List<JiChuBean.DataBean.SubjectBean> subject;
        private List<JiChuBean.DataBean.PriceRangeBean> priceRange;
        private List<JiChuBean.DataBean.ExamAreaBean> examArea;

        public List<JiChuBean.DataBean.AreaBean> getArea() {
            return area;
        }

        public List<JiChuBean.DataBean.SbtBean> getSbt() {
            return sbt;
        }

        public List<JiChuBean.DataBean.SubjectBean> getSubject() {
            return subject;
        }

        public List<JiChuBean.DataBean.PriceRangeBean> getPriceRange() {
            return priceRange;
        }

        public List<JiChuBean.DataBean.ExamAreaBean> getExamArea() {
            return examArea;
        }

        /**
         * AreaBean has only name and id with getters, so it cannot be marked or changed after it
         * is read.
         */
        public static class AreaBean {
            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }

        public static class ExamAreaBean {
            /**
             * selected starts false and only setSelected changes it. Nothing here links the
             * entries, so clearing the others when one is picked is left to callers.
             */
            private boolean selected;
            private String name;
            private int id;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }

        public static class PriceRangeBean {
            private boolean selected;
            /**
             * This class names its label text and exposes getText, unlike the name and getName of
             * its siblings.
             */
            private String text;
            private int id;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getText() {
                return text;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * SbtBean and AreaBean have the same name and id shape but no selected flag, so they hold
         * no choice state.
         */
        public static class SbtBean {
            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }

        public static class SubjectBean {
            private String name;
            private int id;
            private boolean selected;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
