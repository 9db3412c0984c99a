/*
 * Holds a list response: a result code and a list of entries, each pairing a course block with an
 * info block shaped like those in DryRunHomeBean. Every class implements Serializable, so the
 * response or a single entry can pass through Java serialization whole. An entry's course and info
 * can be replaced through setters, and every other field is read-only.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;
import java.util.List;

public class ExaminationMoreBean implements Serializable {
    private String resultCode;
    /**
     * Serializing works only if the List instance stored here is serializable, and the field stays
     * null when never filled.
     */
    private List<ExaminationMoreBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<ExaminationMoreBean.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ExaminationMoreBean.DataBean.CourseBean course;
        private ExaminationMoreBean.DataBean.InfoBean info;

        public ExaminationMoreBean.DataBean.CourseBean getCourse() {
            return course;
        }

        /**
         * Stores the given course reference as is, with no copy; setInfo below works the same way
         * for the info block.
         */
        public void setCourse(ExaminationMoreBean.DataBean.CourseBean course) {
            this.course = course;
        }

        public ExaminationMoreBean.DataBean.InfoBean getInfo() {
            return info;
        }

        public void setInfo(ExaminationMoreBean.DataBean.InfoBean info) {
            this.info = info;
        }

        public static class CourseBean implements Serializable {
            private int ctype;
            private int courseId;
            private String title;
            private String subTitle;
            /**
             * Price is a string, as in the DryRunHomeBean course block, so it needs parsing before
             * any arithmetic.
             */
            private String price;

            public int getCtype() {
                return ctype;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class InfoBean implements Serializable {
            private String bg;
            private String id;
            private long exerciseId;
            private String title;
            private String desc;
            private String number;
            private String time;
            private String url;
            private String download;
            private String postionStr;
            /**
             * mustPosition is an int and postionStr a string, held in separate fields, so changing
             * one does not update the other.
             */
            private int mustPosition;
            private int enroll;
            private int status;
            private int hasJoin;
            /**
             * endTime and startTime are longs that can be compared or subtracted directly, whereas
             * time is a string.
             */
            private long endTime;
            private long startTime;
            /**
             * examId is a String here but an int in DryRunHomeBean.InfoBean, so moving an id
             * between the two means converting between "12" and 12, and a non-numeric string fails
             * to parse.
             */
            private String examId;

            public String getBg() {
                return bg;
            }

            public String getId() {
                return id;
            }

            public long getExerciseId() {
                return exerciseId;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getNumber() {
                return number;
            }

            public String getTime() {
                return time;
            }

            public String getUrl() {
                return url;
            }

            public String getDownload() {
                return download;
            }

            public String getPostionStr() {
                return postionStr;
            }

            public int getMustPosition() {
                return mustPosition;
            }

            public int getEnroll() {
                return enroll;
            }

            public int getStatus() {
                return status;
            }

            public int getHasJoin() {
                return hasJoin;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getExamId() {
                return examId;
            }
        }
    }
}
