/*
 * Read-only response for one order: DataBean groups a BasicInfoBean, an ExtInfoBean and a list of
 * GoodCoursesBean entries. BasicInfoBean and ExtInfoBean hold their values as Strings, while
 * GoodCoursesBean keeps id and ctype as ints. Every field is read through a getter except qId,
 * which is public, has no getter, and is the only value in this file that callers can assign
 * directly.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class OrderNewDetailsBeen {
    private String resultCode;
    private OrderNewDetailsBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public OrderNewDetailsBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Each of the three parts reads null if it was not loaded, so callers must check basicInfo
         * or extInfo before reading through them.
         */
        private OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo;
        private OrderNewDetailsBeen.DataBean.ExtInfoBean extInfo;
        private List<OrderNewDetailsBeen.DataBean.GoodCoursesBean> goodCourses;

        public OrderNewDetailsBeen.DataBean.BasicInfoBean getBasicInfo() {
            return basicInfo;
        }

        public OrderNewDetailsBeen.DataBean.ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public List<OrderNewDetailsBeen.DataBean.GoodCoursesBean> getGoodCourses() {
            return goodCourses;
        }

        public static class BasicInfoBean {
            private String type;
            private String status;
            private String orderNumber;
            private String time;
            private String payType;
            /**
             * totalAmount and finalAmount are both Strings; a difference such as 100 minus 80
             * giving 20 requires parsing each first, and nothing here links the two values.
             */
            private String totalAmount;
            private String finalAmount;
            private String icon;
            private String title;
            /**
             * deliveryId is a String with no check that it is set; it reads null when absent.
             */
            private String deliveryId;

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getTime() {
                return time;
            }

            public String getPayType() {
                return payType;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getDeliveryId() {
                return deliveryId;
            }
        }

        public static class ExtInfoBean {
            /**
             * Unlike every other field it is not private and has no getter, so it is read and
             * written directly on the object, and a caller may change it at any time after
             * loading.
             */
            public String qId;
            /**
             * List of TeacherBean, each carrying only a name string; reads null when absent.
             */
            private List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> teacher;
            private String comm;
            private String activeTime;
            private String voucher;
            private String xh;
            private String goodsType;
            private String startDate;
            private String refundTime;
            private String reason;
            private String number;
            private String price;
            /**
             * gbPrice and price are separate Strings; nothing here compares or relates them, so
             * any choice between them happens in the caller.
             */
            private String gbPrice;
            private String gbSuccTime;
            private String goodsId;
            private String rewardId;

            public List<OrderNewDetailsBeen.DataBean.ExtInfoBean.TeacherBean> getTeacher() {
                return teacher;
            }

            public String getComm() {
                return comm;
            }

            public String getActiveTime() {
                return activeTime;
            }

            public String getVoucher() {
                return voucher;
            }

            public String getXh() {
                return xh;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getRefundTime() {
                return refundTime;
            }

            public String getReason() {
                return reason;
            }

            public String getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
            }

            public String getGbPrice() {
                return gbPrice;
            }

            public String getGbSuccTime() {
                return gbSuccTime;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getRewardId() {
                return rewardId;
            }

            public static class TeacherBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * id and ctype are ints and read 0 when absent, unlike icon and name, which read null; a
         * course id of 0 is therefore indistinguishable from a missing one.
         */
        public static class GoodCoursesBean {
            private String icon;
            private String name;
            private int id;
            private int ctype;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public int getCtype() {
                return ctype;
            }
        }
    }
}
