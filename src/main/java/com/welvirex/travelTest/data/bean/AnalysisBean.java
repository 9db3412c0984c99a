/*
 * Holds a response made of a result code, a message and a list of question records, each record
 * carrying its text, options, answer, result, a share block and a video block. Every class in the
 * tree implements Serializable, so a whole AnalysisBean can go through Java serialization as one
 * object graph. Most fields are read-only from outside. Only the list, result code and message, a
 * record's fav, result and operating values, and each option's operating flag can be changed
 * through setters.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;
import java.util.List;

public class AnalysisBean implements Serializable {
    /**
     * Serializing this bean succeeds only if the List instance stored here is itself serializable,
     * since the List type does not require it; the field stays null, not empty, when never filled.
     */
    private List<AnalysisBean.DataBean> data;
    private String resultCode;
    private String message;

    public List<AnalysisBean.DataBean> getData() {
        return data;
    }

    public void setData(List<AnalysisBean.DataBean> data) {
        this.data = data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Fields with no setter here keep their Java default (0, false or null) unless filled from
     * inside the class or by reflection.
     */
    public static class DataBean implements Serializable {
        private int fav;
        /**
         * Read by two getters, getqId and getQId, which return the same value, so callers may use
         * either name.
         */
        private int qId;
        private AnalysisBean.DataBean.ShareBean share;
        private String material;
        private String answer;
        private String result;
        private String itemId;
        private String source;
        private List<AnalysisBean.DataBean.OptionsBean> options;
        private int type;
        private String content;
        private String intro;
        private String keys;
        private int flag;
        /**
         * Record-level flag, changed through setOperating and kept apart from the option-level
         * flag of the same name; setting one never touches the other.
         */
        private boolean operating;
        private String correctProbability;
        private String error;
        private AnalysisBean.DataBean.VideoBean video;

        public int getFav() {
            return fav;
        }

        public void setFav(int fav) {
            this.fav = fav;
        }

        public int getqId() {
            return qId;
        }

        public int getQId() {
            return qId;
        }

        public AnalysisBean.DataBean.ShareBean getShare() {
            return share;
        }

        public String getMaterial() {
            return material;
        }

        public String getAnswer() {
            return answer;
        }

        public String getResult() {
            return result;
        }

        /**
         * Replaces only the stored result; answer and the other record fields are left as they
         * were.
         */
        public void setResult(String result) {
            this.result = result;
        }

        public String getItemId() {
            return itemId;
        }

        public String getSource() {
            return source;
        }

        public List<AnalysisBean.DataBean.OptionsBean> getOptions() {
            return options;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getIntro() {
            return intro;
        }

        public String getKeys() {
            return keys;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isOperating() {
            return operating;
        }

        public void setOperating(boolean operating) {
            this.operating = operating;
        }

        public String getCorrectProbability() {
            return correctProbability;
        }

        public String getError() {
            return error;
        }

        public AnalysisBean.DataBean.VideoBean getVideo() {
            return video;
        }

        /**
         * One option of a record: mask, sort, content and id are read-only, while operating can be
         * toggled per option.
         */
        public static class OptionsBean implements Serializable {
            private boolean operating;
            private String mask;
            private int sort;
            private String content;
            private String id;

            public boolean isOperating() {
                return operating;
            }

            public void setOperating(boolean operating) {
                this.operating = operating;
            }

            public String getMask() {
                return mask;
            }

            public int getSort() {
                return sort;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }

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

        /**
         * Video block of a record: price, buy and id are ints that read 0 until set, while
         * deadLine is a string kept as given.
         */
        public static class VideoBean implements Serializable {
            private int price;
            private int buy;
            private String deadLine;
            private int id;

            public int getPrice() {
                return price;
            }

            public int getBuy() {
                return buy;
            }

            public String getDeadLine() {
                return deadLine;
            }

            public int getId() {
                return id;
            }
        }
    }
}
