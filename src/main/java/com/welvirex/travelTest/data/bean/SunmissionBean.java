package com.welvirex.travelTest.data.bean;

import java.util.List;

public class SunmissionBean {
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

    public static class DataBean {
        private SunmissionBean.DataBean.UserBean user;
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

        public static class RankBean {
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

        public static class TasksBean {
            private String name;
            private String desc;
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

        public static class UserBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
