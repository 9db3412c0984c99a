/*
 * Holds a response with resultCode, message, a DataBean and an int myid. The outer class and every
 * nested class implement Serializable, because serializing the outer object also serializes
 * everything it references, and any field whose class is not Serializable would make that fail.
 * Apart from myid, all fields are read-only through getters.
 */
package com.welvirex.travelTest.been;

import java.io.Serializable;
import java.util.List;

public class AnasycVideoListShenlunInfo implements Serializable {
    private String resultCode;
    private AnasycVideoListShenlunInfo.DataBean data;
    private String message;
    /**
     * The only field here with a setter, so callers can change it after the bean is built; it
     * defaults to 0.
     */
    private int myid;

    public String getResultCode() {
        return resultCode;
    }

    public AnasycVideoListShenlunInfo.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getMyid() {
        return myid;
    }

    public void setMyid(int myid) {
        this.myid = myid;
    }

    /**
     * Numeric fields default to 0 and Strings, lists and video default to null when not set.
     */
    public static class DataBean implements Serializable {
        private String content;
        private String standardAnswer;
        /**
         * score is a double, while scoreStr holds separate text, and nothing here keeps the two in
         * step.
         */
        private double score;
        private String intro;
        private int wordsCount;
        private AnasycVideoListShenlunInfo.DataBean.VideoBean video;
        /**
         * Must be a Serializable list, or serializing the bean fails.
         */
        private List<AnasycVideoListShenlunInfo.DataBean.MaterialsBean> materials;
        /**
         * QId is an int in this class, unlike the String QId in AnasycVideoListInfo.
         */
        private int QId;
        private String title;
        private String url;
        private String scoreStr;
        private String resultContent;
        private String lostContent;
        private String correctStandard;

        public String getContent() {
            return content;
        }

        public String getStandardAnswer() {
            return standardAnswer;
        }

        public double getScore() {
            return score;
        }

        public String getIntro() {
            return intro;
        }

        public int getWordsCount() {
            return wordsCount;
        }

        public AnasycVideoListShenlunInfo.DataBean.VideoBean getVideo() {
            return video;
        }

        public List<AnasycVideoListShenlunInfo.DataBean.MaterialsBean> getMaterials() {
            return materials;
        }

        public int getQId() {
            return QId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        public String getResultContent() {
            return resultContent;
        }

        public String getLostContent() {
            return lostContent;
        }

        public String getCorrectStandard() {
            return correctStandard;
        }

        public static class MaterialsBean implements Serializable {
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A read-only nested video record; type, id and buy are ints, price is a double and
         * deadLine is a String, none of them checked here.
         */
        public static class VideoBean implements Serializable {
            private int type;
            private double price;
            private int id;
            /**
             * Kept as raw text; any date handling has to parse it.
             */
            private String deadLine;
            private int buy;

            public int getType() {
                return type;
            }

            public double getPrice() {
                return price;
            }

            public int getId() {
                return id;
            }

            public String getDeadLine() {
                return deadLine;
            }

            public int getBuy() {
                return buy;
            }
        }
    }
}
