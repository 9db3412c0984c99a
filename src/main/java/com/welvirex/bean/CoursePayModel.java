/*
 * Response holder whose data is a list of FreeListBean entries, nested two levels deep under an
 * otherwise empty DataBean class. DataBean declares no fields or methods and serves only as the
 * enclosing scope for FreeListBean and its TeachersBean, so the type names read
 * CoursePayModel.DataBean.FreeListBean. Every value is read through getters only.
 */
package com.welvirex.bean;

import java.util.List;

public class CoursePayModel {
    /**
     * The list element type skips DataBean itself: data maps straight to FreeListBean objects, not
     * to a DataBean wrapper.
     */
    private List<CoursePayModel.DataBean.FreeListBean> data;
    private String resultCode;

    public List<CoursePayModel.DataBean.FreeListBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {

        public static class FreeListBean {
            /**
             * ifPlay, type, isBuy and id are ints, so an unset value reads as 0, while number,
             * classHour and label are strings that read null.
             */
            private int ifPlay;
            private List<TeachersBean> teachers;
            private String name;
            private String startdate;
            private String classHour;
            private String timeComm;
            private int type;
            private String number;
            private String label;
            private int isBuy;
            private int id;
            private String shareurl;

            public int getIfPlay() {
                return ifPlay;
            }

            public List<TeachersBean> getTeachers() {
                return teachers;
            }

            public String getName() {
                return name;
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

            public String getNumber() {
                return number;
            }

            public String getLabel() {
                return label;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public int getId() {
                return id;
            }

            public String getShareurl() {
                return shareurl;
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
}
