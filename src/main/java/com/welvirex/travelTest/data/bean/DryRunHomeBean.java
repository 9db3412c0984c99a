/*
 * Holds a home response: a result code, a message and a data part with one course block and one
 * info block. The info block carries id and text fields, a position as both a string and an int,
 * start and end times as longs, and int values for enroll, status, hasJoin and examId. Every field
 * is read-only through getters and stays at its default, null or 0, when never filled. No class
 * here implements Serializable.
 */
package com.welvirex.travelTest.data.bean;

public class DryRunHomeBean {
    private String resultCode;
    private DryRunHomeBean.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public DryRunHomeBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * One course and one info object rather than lists; ExaminationMoreBean holds the same two
         * blocks in each element of a list.
         */
        private DryRunHomeBean.DataBean.CourseBean course;
        private DryRunHomeBean.DataBean.InfoBean info;

        public DryRunHomeBean.DataBean.CourseBean getCourse() {
            return course;
        }

        public DryRunHomeBean.DataBean.InfoBean getInfo() {
            return info;
        }

        public static class CourseBean {
            private int ctype;
            private int courseId;
            private String title;
            private String subTitle;
            /**
             * Price is kept as a string, so arithmetic on it needs parsing first.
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

        public static class InfoBean {
            private int mustPosition;
            private String id;
            private String postionStr;
            private String title;
            private long exerciseId;
            /**
             * Both times are longs, so a span is endTime - startTime; with startTime 1000 and
             * endTime 4600 that gives 3600, in whatever unit the fields use.
             */
            private long endTime;
            private long startTime;
            private String download;
            private String desc;
            private String number;
            private String time;
            private String url;
            private String bg;
            private int enroll;
            private int status;
            private int hasJoin;
            /**
             * examId is an int here but a String in ExaminationMoreBean.InfoBean, so a value 12
             * here matches "12" there only after conversion.
             */
            private int examId;

            public int getMustPosition() {
                return mustPosition;
            }

            public String getId() {
                return id;
            }

            public String getPostionStr() {
                return postionStr;
            }

            public String getTitle() {
                return title;
            }

            public long getExerciseId() {
                return exerciseId;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getDownload() {
                return download;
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

            public String getBg() {
                return bg;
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

            public int getExamId() {
                return examId;
            }
        }
    }
}
