/*
 * Holds a result code and a DataBean with two voucher lists, normal and stale, whose entries share
 * the NormalVouchersBean type. Each entry carries dates, names, an amount as a double and several
 * ints. All of these are read-only except show. Both lists are returned as stored, so edits made
 * through them change the bean.
 */
package com.welvirex.bean;

import java.util.List;

public class WealTwoBean {
    private String resultCode;
    private WealTwoBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public WealTwoBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WealTwoBean.DataBean.NormalVouchersBean> normalVouchers;
        /**
         * Stale entries reuse the same class as normal ones, so code reading either list can
         * handle both alike.
         */
        private List<WealTwoBean.DataBean.NormalVouchersBean> staleVouchers;

        public List<WealTwoBean.DataBean.NormalVouchersBean> getNormalVouchers() {
            return normalVouchers;
        }

        public List<WealTwoBean.DataBean.NormalVouchersBean> getStaleVouchers() {
            return staleVouchers;
        }

        public static class NormalVouchersBean {
            private int remainDay;
            private String stopDate;
            private String wholesitecourse;
            private String name;
            /**
             * A double, so sums of amounts can pick up binary rounding error.
             */
            private double denomination;
            private int isNew;
            private int state;
            /**
             * The one field with a setter, so it is the only value callers can change after the
             * entry is filled; it is false by default.
             */
            private boolean show;
            private int courseId;
            private int type;

            public int getRemainDay() {
                return remainDay;
            }

            public String getStopDate() {
                return stopDate;
            }

            public String getWholesitecourse() {
                return wholesitecourse;
            }

            public String getName() {
                return name;
            }

            public double getDenomination() {
                return denomination;
            }

            public int getIsNew() {
                return isNew;
            }

            public int getState() {
                return state;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getCourseId() {
                return courseId;
            }

            public int getType() {
                return type;
            }
        }
    }
}
