/*
 * Holds a paper response: a result code and a data part with a category list, a paper, and
 * download and title strings. The paper carries an exercise id, a time limit, a question count and
 * the question list, and each question has its options. Most fields are read-only through getters.
 * The exceptions are the public download and title fields, a category's list, and a question's fav
 * and mark, which can be changed in place.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class DryRunAnswerBean {
    private DryRunAnswerBean.DataBean data;
    private String resultCode;

    public DryRunAnswerBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private List<DryRunAnswerBean.DataBean.CatoryBean> catory;
        private DryRunAnswerBean.DataBean.PaperBean paper;
        /**
         * Public fields with no accessors, read and written directly rather than through getters
         * like the rest of the bean.
         */
        public String download;
        public String title;

        public List<DryRunAnswerBean.DataBean.CatoryBean> getCatory() {
            return catory;
        }

        public DryRunAnswerBean.DataBean.PaperBean getPaper() {
            return paper;
        }

        public static class CatoryBean {
            private int parentId;
            private String url;
            private String title;
            private int id;
            /**
             * List of Integer, so elements can be null, and unboxing a null element to int throws
             * NullPointerException; the whole list can be replaced through setList.
             */
            private List<Integer> list;

            public int getParentId() {
                return parentId;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }

            public List<Integer> getList() {
                return list;
            }

            public void setList(List<Integer> list) {
                this.list = list;
            }
        }

        public static class PaperBean {
            /**
             * exerciseId and limitTime are longs while number is an int, so copying either long
             * into an int needs a cast that drops the high bits of values above 2147483647.
             */
            private long exerciseId;
            private long limitTime;
            private int number;
            private List<DryRunAnswerBean.DataBean.PaperBean.ListBean> list;

            public long getExerciseId() {
                return exerciseId;
            }

            public long getLimitTime() {
                return limitTime;
            }

            public int getNumber() {
                return number;
            }

            public List<DryRunAnswerBean.DataBean.PaperBean.ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private List<DryRunAnswerBean.DataBean.PaperBean.ListBean.OptionsBean> options;
                private String result;
                private int fav;
                private int mark;
                private int time;
                private String content;
                private String itemId;
                private String material;
                /**
                 * Field named with a capital Q and exposed only through getQId, unlike
                 * AnalysisBean and RandomSelfTestBean, which also offer getqId.
                 */
                private int QId;
                private int type;

                public List<DryRunAnswerBean.DataBean.PaperBean.ListBean.OptionsBean> getOptions() {
                    return options;
                }

                public String getResult() {
                    return result;
                }

                /**
                 * fav and mark have setters, so they can be changed on a question already in the
                 * list without rebuilding it.
                 */
                public int getFav() {
                    return fav;
                }

                public void setFav(int fav) {
                    this.fav = fav;
                }

                public int getMark() {
                    return mark;
                }

                public void setMark(int mark) {
                    this.mark = mark;
                }

                public int getTime() {
                    return time;
                }

                public String getContent() {
                    return content;
                }

                public String getItemId() {
                    return itemId;
                }

                public String getMaterial() {
                    return material;
                }

                public int getQId() {
                    return QId;
                }

                public int getType() {
                    return type;
                }

                /**
                 * Read-only option: content, id, sort and mask have no setters.
                 */
                public static class OptionsBean {
                    private String content;
                    private String id;
                    private int sort;
                    private String mask;

                    public String getContent() {
                        return content;
                    }

                    public String getId() {
                        return id;
                    }

                    public int getSort() {
                        return sort;
                    }

                    public String getMask() {
                        return mask;
                    }
                }
            }
        }
    }
}
