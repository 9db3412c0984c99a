/*
 * Holds a list of correction items plus share data. Each CatoryCorrectItem carries an id, title
 * and url and nests a DetailBean with the item's content, answer, scores, timing and word count,
 * which in turn nests a VideoBean. Items and details have setters, so they can be changed after
 * they are built, while Share exposes only getters.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;
import java.util.List;

public class CatoryCorrectInfo implements Serializable {

    /**
     * Stays null if never set, since no constructor or setter here fills it; callers should check
     * before iterating.
     */
    private List<CatoryCorrectItem> list;

    /**
     * A single Share for the whole list, not one per item.
     */
    private Share share;

    public List<CatoryCorrectItem> getList() {
        return list;
    }

    public Share getShare() {
        return share;
    }

    /**
     * Unlike Share, every field here has a setter, so a screen can build or edit an item field by
     * field.
     */
    public static class CatoryCorrectItem implements Serializable {

        private int correctId;

        private String title;

        private String url;

        /**
         * Nested detail for this item; null until setDetail is called or the field is filled from
         * outside.
         */
        private DetailBean detail;

        public int getCorrectId() {
            return correctId;
        }

        public void setCorrectId(int correctId) {
            this.correctId = correctId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean implements Serializable {

            /**
             * An int code kept as given; nothing here reads it or checks its range.
             */
            private int type;

            private String content;

            private String standardAnswer;

            /**
             * score and scoreStr are separate fields: setScore does not touch scoreStr, so a
             * caller that changes one must update the other if both are shown.
             */
            private double score;

            private String scoreStr;

            private String time;

            private int wordsCount;

            /**
             * Exposed through isRight and setRight, as usual for a boolean bean property; false by
             * default.
             */
            private boolean right;

            private String resultContent;

            private String lostContent;

            private String intro;

            private String correctStandard;

            /**
             * Typed as the nested VideoBean subclass, so setVideo accepts only that subclass and
             * not a plain com.welvirex.bean.VideoBean.
             */
            private VideoBean video;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getStandardAnswer() {
                return standardAnswer;
            }

            public void setStandardAnswer(String standardAnswer) {
                this.standardAnswer = standardAnswer;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getScoreStr() {
                return scoreStr;
            }

            public void setScoreStr(String scoreStr) {
                this.scoreStr = scoreStr;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getWordsCount() {
                return wordsCount;
            }

            public void setWordsCount(int wordsCount) {
                this.wordsCount = wordsCount;
            }

            public boolean isRight() {
                return right;
            }

            public void setRight(boolean right) {
                this.right = right;
            }

            public String getResultContent() {
                return resultContent;
            }

            public void setResultContent(String resultContent) {
                this.resultContent = resultContent;
            }

            public String getLostContent() {
                return lostContent;
            }

            public void setLostContent(String lostContent) {
                this.lostContent = lostContent;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCorrectStandard() {
                return correctStandard;
            }

            public void setCorrectStandard(String correctStandard) {
                this.correctStandard = correctStandard;
            }

            public VideoBean getVideo() {
                return video;
            }

            public void setVideo(VideoBean video) {
                this.video = video;
            }

            /**
             * Adds no members of its own; it inherits everything from com.welvirex.bean.VideoBean
             * and only gives the detail its own video type.
             */
            public static class VideoBean extends com.welvirex.bean.VideoBean implements Serializable {
            }
        }
    }

    /**
     * Read-only: its fields have getters but no setters, so they keep their defaults unless filled
     * from outside.
     */
    public static class Share implements Serializable {

        private String title;

        private String desc;

        private String url;

        private String icon;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getIcon() {
            return icon;
        }
    }
}
