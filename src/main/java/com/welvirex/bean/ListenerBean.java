/*
 * Response holder with a result code, a message and a list of DataBean entries. Each entry carries
 * the ints ifPlay, type and id, a float stars, and string fields such as name, label, dates,
 * finalAmount and shareurl. It also holds a list of TeachersBean entries with icon and name, and a
 * GbBean with one price string. All values are read through getters only.
 */
package com.welvirex.bean;

import java.util.List;

public class ListenerBean {
    private String resultCode;
    private List<ListenerBean.DataBean> data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public List<ListenerBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private int ifPlay;
        /**
         * Teacher data comes two ways: teachers is a list of TeachersBean objects and teacher is a
         * single string, and no code here links the two.
         */
        private List<TeachersBean> teachers;
        /**
         * gb reads null when unset, so read its price as getGb() == null ? null :
         * getGb().getPrice().
         */
        private ListenerBean.DataBean.GbBean gb;
        private String label;
        private String startdate;
        private String classHour;
        private String timeComm;
        private int type;
        private String finalAmount;
        private String name;
        private String number;
        private int id;
        private String shareurl;
        private String enddate;
        private String teacher;
        /**
         * stars is a float, so a value such as 4.5 keeps its fraction, unlike the int fields.
         */
        private float stars;

        public int getIfPlay() {
            return ifPlay;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public ListenerBean.DataBean.GbBean getGb() {
            return gb;
        }

        public String getLabel() {
            return label;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getClassHour() {
            return classHour;
        }

        public String getTimeComm() {
            return timeComm;
        }

        public int getType() {
            return type;
        }

        public String getFinalAmount() {
            return finalAmount;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getId() {
            return id;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getTeacher() {
            return teacher;
        }

        public float getStars() {
            return stars;
        }

        public static class GbBean {
            private String price;

            public String getPrice() {
                return price;
            }
        }

        public static class TeachersBean {
            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }
        }
    }
}
