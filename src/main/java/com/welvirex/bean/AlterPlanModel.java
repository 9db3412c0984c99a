/*
 * Response holder for a result code and a DataBean that pairs a list of PlanDetailBean entries
 * (name and id) with one PlanTableBean (name, tiptime, rate). The classes expose only getters, so
 * reads have no side effects, and a field nothing has written reads as null or zero.
 */
package com.welvirex.bean;

import java.util.List;

public class AlterPlanModel {
    private String resultCode;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AlterPlanModel.DataBean.PlanDetailBean> planDetail;
        private AlterPlanModel.DataBean.PlanTableBean planTable;

        public List<AlterPlanModel.DataBean.PlanDetailBean> getPlanDetail() {
            return planDetail;
        }

        public AlterPlanModel.DataBean.PlanTableBean getPlanTable() {
            return planTable;
        }

        public static class PlanDetailBean {
            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }

        public static class PlanTableBean {
            private String name;
            /**
             * Kept as a long rather than an int, so values above 2147483647 fit.
             */
            private long tiptime;
            private String rate;

            public String getName() {
                return name;
            }

            public long getTiptime() {
                return tiptime;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
