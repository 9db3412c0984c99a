/*
 * The data nests three levels: a result code and a DataBean, whose plan list holds PlanListBean
 * entries. Each entry has an id, a name and two int values. Every level exposes getters only.
 */
package com.welvirex.bean;

import java.util.List;

public class StudyRemindModel {
    private String resultCode;
    private StudyRemindModel.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public StudyRemindModel.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StudyRemindModel.DataBean.PlanListBean> planList;

        public List<StudyRemindModel.DataBean.PlanListBean> getPlanList() {
            return planList;
        }

        public static class PlanListBean {
            private int id;
            private String name;
            /**
             * tiptime and flag are plain ints, so they read 0 when not filled, which cannot be
             * told apart from a received 0.
             */
            private int tiptime;
            private int flag;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getTiptime() {
                return tiptime;
            }

            public int getFlag() {
                return flag;
            }
        }
    }
}
