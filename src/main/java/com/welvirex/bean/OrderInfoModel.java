/*
 * Describes one order's detail response: a text result code and a data block with the course, the
 * order itself, a list of tracking steps and a list of liked courses. Each course type keeps its
 * own nested teacher list, and the order nests a GbBean with its own status. All members are
 * getters returning fields as held, so missing objects or lists read as null.
 */
package com.welvirex.bean;

import java.util.List;

public class OrderInfoModel {
    private String resultCode;
    private OrderInfoModel.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public OrderInfoModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * course and order are single objects that read null when absent; trac and likeCourse are
         * lists whose entries stay in the order they were filled.
         */
        private OrderInfoModel.DataBean.CourseBean course;
        private List<OrderInfoModel.DataBean.Trac> trac;
        private OrderInfoModel.DataBean.OrderBean order;
        private List<OrderInfoModel.DataBean.LikeCourseBean> likeCourse;

        public OrderInfoModel.DataBean.CourseBean getCourse() {
            return course;
        }

        public List<OrderInfoModel.DataBean.Trac> getTrac() {
            return trac;
        }

        public OrderInfoModel.DataBean.OrderBean getOrder() {
            return order;
        }

        public List<OrderInfoModel.DataBean.LikeCourseBean> getLikeCourse() {
            return likeCourse;
        }

        /**
         * id is a String here while courseType and issend are ints, so code mixing this id with
         * int ids must convert it first.
         */
        public static class CourseBean {
            private int courseType;
            private String id;
            private String name;
            private int issend;
            private String icon;
            private List<OrderInfoModel.DataBean.CourseBean.TeacherBean> teacher;
            private String activeTime;
            private String startDate;

            public int getCourseType() {
                return courseType;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIssend() {
                return issend;
            }

            public String getIcon() {
                return icon;
            }

            public List<OrderInfoModel.DataBean.CourseBean.TeacherBean> getTeacher() {
                return teacher;
            }

            public String getActiveTime() {
                return activeTime;
            }

            public String getStartDate() {
                return startDate;
            }

            /**
             * LikeCourseBean declares its own TeacherBean with the same single name field, but the
             * two are distinct types, so a list of one can't be assigned to a field of the other.
             */
            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Carries the same icon, name, startDate, teacher, courseType and id fields as CourseBean
         * but has no issend or activeTime.
         */
        public static class LikeCourseBean {
            private String icon;
            private String name;
            private String startDate;
            private List<OrderInfoModel.DataBean.LikeCourseBean.TeacherBean> teacher;
            private int courseType;
            private String id;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getStartDate() {
                return startDate;
            }

            public List<OrderInfoModel.DataBean.LikeCourseBean.TeacherBean> getTeacher() {
                return teacher;
            }

            public int getCourseType() {
                return courseType;
            }

            public String getId() {
                return id;
            }

            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class OrderBean {
            /**
             * isvouchers is an int while vouchersvalue, orderamount, freight and finalamount are
             * Strings, so computing a total needs each one parsed first; joined as text, "10.5"
             * and "2" give "10.52", not 12.5.
             */
            private int isvouchers;
            private String vouchersvalue;
            private OrderInfoModel.DataBean.OrderBean.GbBean gb;
            private String orderNumber;
            private String createdate;
            private int status;
            private int payType;
            private String orderamount;
            private String freight;
            private String finalamount;

            public int getIsvouchers() {
                return isvouchers;
            }

            public String getVouchersvalue() {
                return vouchersvalue;
            }

            public OrderInfoModel.DataBean.OrderBean.GbBean getGb() {
                return gb;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getCreatedate() {
                return createdate;
            }

            public int getStatus() {
                return status;
            }

            public int getPayType() {
                return payType;
            }

            public String getOrderamount() {
                return orderamount;
            }

            public String getFreight() {
                return freight;
            }

            public String getFinalamount() {
                return finalamount;
            }

            /**
             * GbBean keeps its own int status, separate from OrderBean.status, so reading the
             * order's status never returns this one.
             */
            public static class GbBean {
                private String totalNumber;
                private String successTime;
                private int status;

                public String getTotalNumber() {
                    return totalNumber;
                }

                public String getSuccessTime() {
                    return successTime;
                }

                public int getStatus() {
                    return status;
                }
            }
        }

        /**
         * Each tracking entry is a pair of strings, acceptTime and acceptStation; nothing here
         * sorts the list, so entries keep the order in which they were filled.
         */
        public static class Trac {
            private String acceptTime;
            private String acceptStation;

            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAcceptStation() {
                return acceptStation;
            }
        }
    }
}
