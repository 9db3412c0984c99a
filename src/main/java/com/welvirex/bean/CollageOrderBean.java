/*
 * Response holder for a result code and a DataBean holding a list of OrderBean records. Each order
 * carries strings for its number, dates, name and icon, an int gbStatus and isSend, a double
 * orderAmount, and a list of TeacherBean entries that each hold a name. Only getters exist, so
 * nothing in these classes writes the values.
 */
package com.welvirex.bean;

import java.util.List;

public class CollageOrderBean {
    private String resultCode;
    private CollageOrderBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public CollageOrderBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CollageOrderBean.DataBean.OrderBean> order;

        public List<CollageOrderBean.DataBean.OrderBean> getOrder() {
            return order;
        }

        public static class OrderBean {
            private String orderNumber;
            private String activeTime;
            private String startDate;
            private String name;
            /**
             * A nested list: reading a teacher's name takes
             * getData().getOrder().get(i).getTeacher().get(j).getName(), and any of those levels
             * can be null.
             */
            private List<CollageOrderBean.DataBean.OrderBean.TeacherBean> teacher;
            private int gbStatus;
            private int isSend;
            /**
             * orderAmount is a double while the order number is a String, so order numbers keep
             * any leading zeros.
             */
            private double orderAmount;
            private String icon;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getActiveTime() {
                return activeTime;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getName() {
                return name;
            }

            public List<CollageOrderBean.DataBean.OrderBean.TeacherBean> getTeacher() {
                return teacher;
            }

            public int getGbStatus() {
                return gbStatus;
            }

            public int getIsSend() {
                return isSend;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public String getIcon() {
                return icon;
            }

            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
