/*
 * Read-only shape of a response: resultCode and message strings beside a DataBean that wraps one
 * list of entries, each holding time, reason and stone as Strings. No shown code assigns a field,
 * so each getter returns null until the fields are written from outside, such as by reflection.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class EnergyDrillingDetailBeen {
    private String resultCode;
    private EnergyDrillingDetailBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public EnergyDrillingDetailBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<EnergyDrillingDetailBeen.DataBean.ListBean> list;

        public List<EnergyDrillingDetailBeen.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String time;
            private String reason;
            private String stone;

            public String getTime() {
                return time;
            }

            public String getReason() {
                return reason;
            }

            public String getStone() {
                return stone;
            }
        }
    }
}
