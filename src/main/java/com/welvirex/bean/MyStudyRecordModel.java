/*
 * Wraps a text result code and a list of records, each with a registration date, a tip time and a
 * status as strings, an int logId, and a nested list of plan details.
 */
package com.welvirex.bean;

import java.util.List;

public class MyStudyRecordModel {
    private String resultCode;
    private List<MyStudyRecordModel.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<MyStudyRecordModel.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String registerDate;
        private String tipTime;
        private String status;
        private List<MyStudyRecordModel.DataBean.PlanDetailListBean> planDetailList;
        private int logId;

        public String getRegisterDate() {
            return registerDate;
        }

        public String getTipTime() {
            return tipTime;
        }

        public String getStatus() {
            return status;
        }

        public List<MyStudyRecordModel.DataBean.PlanDetailListBean> getPlanDetailList() {
            return planDetailList;
        }

        public int getLogId() {
            return logId;
        }

        /**
         * Each plan detail carries only a name. The list holding these entries reads null when
         * absent, so iterating it needs a null check.
         */
        public static class PlanDetailListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
