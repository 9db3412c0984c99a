/*
 * Wraps a text result code and a data block holding a list of orders, each with number, dates,
 * name, teacher list, int status and isSend, an amount and an icon.
 */
package com.welvirex.bean;

import java.util.List;

public class OrderModel {
    private String resultCode;
    private OrderModel.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public OrderModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderModel.DataBean.OrderBean> order;

        public List<OrderModel.DataBean.OrderBean> getOrder() {
            return order;
        }

        public static class OrderBean {
            private String orderNumber;
            private String activeTime;
            private String startDate;
            private String name;
            private List<OrderModel.DataBean.OrderBean.TeacherBean> teacher;
            private int status;
            private int isSend;
            /**
             * orderAmount is a double here, while OrderInfoModel.OrderBean keeps its amounts as
             * Strings, so values from the two types need converting before comparison. A double
             * also can't hold every decimal exactly: 0.1 + 0.2 gives 0.30000000000000004.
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

            public List<OrderModel.DataBean.OrderBean.TeacherBean> getTeacher() {
                return teacher;
            }

            public int getStatus() {
                return status;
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

            /**
             * This TeacherBean is a separate type from the ones in OrderInfoModel, despite having
             * the same single name field.
             */
            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
