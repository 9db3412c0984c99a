/*
 * Holds a result code and a data part with a boolean flag and a list of past entries. Each entry
 * has title, end date and time strings, int type and examType values, string ids and a boxed
 * exercise id. All fields are read-only and keep their defaults when never filled.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class PastChallengeBean {
    private String resultCode;
    private PastChallengeBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public PastChallengeBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads false when never filled, the same as an explicit false.
         */
        private boolean flag;
        private List<PastChallengeBean.DataBean.ListBean> list;

        public boolean isFlag() {
            return flag;
        }

        public List<PastChallengeBean.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String endDate;
            private String time;
            private int type;
            private String actId;
            private int examType;
            private String examId;
            private String id;
            /**
             * Boxed Integer, so it can be null; assigning getExerciseId() to an int while it is
             * null throws NullPointerException, so check for null first.
             */
            private Integer exerciseId;

            public String getTitle() {
                return title;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public String getActId() {
                return actId;
            }

            public int getExamType() {
                return examType;
            }

            public String getExamId() {
                return examId;
            }

            public String getId() {
                return id;
            }

            public Integer getExerciseId() {
                return exerciseId;
            }
        }
    }
}
