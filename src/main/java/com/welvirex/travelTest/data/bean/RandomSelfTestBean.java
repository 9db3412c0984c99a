/*
 * Holds a test response: a result code, a message and a data part with a question count, an
 * exercise id, two time values and a list of questions, each with options and a share block. Every
 * class implements Serializable, so the whole test can pass through Java serialization as one
 * graph. Almost every question and option field has a setter, so a question's result, time, mark,
 * fav and options, and an option's flags, can be changed after the object is built. The share
 * block and the data part's number, exerciseId and limitTime stay read-only.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;
import java.util.List;

public class RandomSelfTestBean implements Serializable {
    private RandomSelfTestBean.DataBean data;
    private String resultCode;
    private String message;

    public RandomSelfTestBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private int number;
        private long exerciseId;
        /**
         * Serializing the data part works only if the List instance stored here is serializable.
         */
        private List<RandomSelfTestBean.DataBean.ListBean> list;
        /**
         * time has a setter while limitTime does not; both are ints here, unlike the long
         * limitTime in DryRunAnswerBean's paper.
         */
        private int time;
        private int limitTime;

        public int getNumber() {
            return number;
        }

        public long getExerciseId() {
            return exerciseId;
        }

        public List<RandomSelfTestBean.DataBean.ListBean> getList() {
            return list;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getLimitTime() {
            return limitTime;
        }

        public static class ListBean implements Serializable {
            private String result;
            /**
             * Per-question time, separate from the data part's own time field; each is changed
             * only through its own setter.
             */
            private int time;
            private String itemId;
            private int fav;
            private List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options;
            private String material;
            private int mark;
            private int type;
            /**
             * Exposed through two getter names, getqId and getQId, and two setter names, setqId
             * and setQId, all on this one field, so setQId(5) followed by getqId() returns 5.
             */
            private int qId;
            private RandomSelfTestBean.DataBean.ListBean.ShareBean share;
            private String content;

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public int getFav() {
                return fav;
            }

            public void setFav(int fav) {
                this.fav = fav;
            }

            public List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> getOptions() {
                return options;
            }

            /**
             * Stores the given list reference rather than a copy, so later changes to that list
             * show through getOptions.
             */
            public void setOptions(List<RandomSelfTestBean.DataBean.ListBean.OptionsBean> options) {
                this.options = options;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public int getMark() {
                return mark;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getqId() {
                return qId;
            }

            public int getQId() {
                return qId;
            }

            public void setqId(int qId) {
                this.qId = qId;
            }

            public void setQId(int qId) {
                this.qId = qId;
            }

            public RandomSelfTestBean.DataBean.ListBean.ShareBean getShare() {
                return share;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public static class OptionsBean implements Serializable {
                private int sort;
                /**
                 * flag and loogClicke are separate booleans with their own setters; setting one
                 * leaves the other unchanged.
                 */
                private boolean flag;
                /**
                 * Public field with no accessors, read and written directly, unlike the other
                 * option fields.
                 */
                public boolean isMuchChose;
                private String mask;
                private String content;
                private boolean loogClicke;
                private String id;

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public boolean isFlag() {
                    return flag;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
                }

                public String getMask() {
                    return mask;
                }

                public void setMask(String mask) {
                    this.mask = mask;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public boolean isLoogClicke() {
                    return loogClicke;
                }

                public void setLoogClicke(boolean loogClicke) {
                    this.loogClicke = loogClicke;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Read-only share block: url, title and desc have no setters.
             */
            public static class ShareBean implements Serializable {
                private String url;
                private String title;
                private String desc;

                public String getUrl() {
                    return url;
                }

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }
            }
        }
    }
}
