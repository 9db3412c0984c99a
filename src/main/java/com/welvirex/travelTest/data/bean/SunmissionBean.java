/*
 * Holds one response as a tree of read-only objects: a result code and a message next to a data
 * payload made of a user, a task list, a stone count, a rank and an exercise id. No constructor or
 * setter assigns any field. Values can arrive only through reflection or deserialization, and any
 * field that is never filled stays null or 0.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;
import java.util.List;

public class SunmissionBean implements Serializable {
    private SunmissionBean.DataBean data;
    private String resultCode;
    private String message;

    public SunmissionBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Every nested class also implements Serializable. Java serialization of the outer bean walks
     * into each object it references and throws NotSerializableException at the first one that is
     * not serializable.
     */
    public static class DataBean implements Serializable {
        private SunmissionBean.DataBean.UserBean user;
        /**
         * getTasks returns this same list object, so changes a caller makes to it show up in the
         * bean. The list instance held here must itself be serializable for the bean to serialize.
         */
        private List<SunmissionBean.DataBean.TasksBean> tasks;
        private int stone;
        private SunmissionBean.DataBean.RankBean rank;
        private String exerciseId;

        public SunmissionBean.DataBean.UserBean getUser() {
            return user;
        }

        public List<SunmissionBean.DataBean.TasksBean> getTasks() {
            return tasks;
        }

        public int getStone() {
            return stone;
        }

        public SunmissionBean.DataBean.RankBean getRank() {
            return rank;
        }

        public String getExerciseId() {
            return exerciseId;
        }

        public static class ListBean implements Serializable {
        }

        public static class RankBean implements Serializable {
            private int preRank;
            private int change;
            private String nowRank;

            public int getPreRank() {
                return preRank;
            }

            public int getChange() {
                return change;
            }

            public String getNowRank() {
                return nowRank;
            }
        }

        public static class TasksBean implements Serializable {
            private String name;
            private String desc;
            /**
             * Unlike the int stone in DataBean, stone, done and total here are strings, so callers
             * must parse them before doing arithmetic.
             */
            private String stone;
            private String done;
            private String total;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getStone() {
                return stone;
            }

            public String getDone() {
                return done;
            }

            public String getTotal() {
                return total;
            }
        }

        public static class UserBean implements Serializable {
            private String icon;
            private String nickName;

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
