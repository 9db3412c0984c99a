/*
 * Response holder with a result code and a DataBean. The DataBean combines a list of RangeBean
 * entries (money, number, id), one SummerBean with enable, minPrice, price and remainingTime, and
 * a list of TeamsBean entries. Every class implements Serializable and is a static nested class,
 * so the whole tree, lists included, can go through Java serialization together. All values are
 * private with getters only.
 */
package com.welvirex.bean;

import java.io.Serializable;
import java.util.List;

public class GroupPurchaseBean implements Serializable {
    private String resultCode;
    private GroupPurchaseBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public GroupPurchaseBean.DataBean getData() {
        return data;
    }

    /**
     * Serializing this also writes range, summer and teams, which works only while every element
     * type stays Serializable.
     */
    public static class DataBean implements Serializable {
        private List<GroupPurchaseBean.DataBean.RangeBean> range;
        private GroupPurchaseBean.DataBean.SummerBean summer;
        private List<GroupPurchaseBean.DataBean.TeamsBean> teams;

        public List<GroupPurchaseBean.DataBean.RangeBean> getRange() {
            return range;
        }

        public GroupPurchaseBean.DataBean.SummerBean getSummer() {
            return summer;
        }

        public List<GroupPurchaseBean.DataBean.TeamsBean> getTeams() {
            return teams;
        }

        public static class RangeBean implements Serializable {
            /**
             * money and number are strings, so comparing two ranges numerically needs parsing; for
             * example, Double.parseDouble("9.9") gives 9.9.
             */
            private String money;
            private String number;
            private int id;

            public String getMoney() {
                return money;
            }

            public String getNumber() {
                return number;
            }

            public int getId() {
                return id;
            }
        }

        public static class SummerBean implements Serializable {
            private boolean enable;
            private String minPrice;
            private String price;
            /**
             * remainingTime here is an int while TeamsBean keeps remainngTime as a long, so
             * copying the long into the int needs a cast.
             */
            private int remainingTime;

            public boolean isEnable() {
                return enable;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getRemainingTime() {
                return remainingTime;
            }
        }

        public static class TeamsBean implements Serializable {
            /**
             * total and remaningNumber are strings while role and id are ints, so a count such as
             * total minus remaining needs Integer.parseInt on both first.
             */
            private String total;
            private int role;
            private String remaningNumber;
            private long remainngTime;
            private String price;
            private String nickName;
            private int id;
            private String icon;

            public String getTotal() {
                return total;
            }

            public int getRole() {
                return role;
            }

            public String getRemaningNumber() {
                return remaningNumber;
            }

            public long getRemainngTime() {
                return remainngTime;
            }

            public String getPrice() {
                return price;
            }

            public String getNickName() {
                return nickName;
            }

            public int getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
