package com.welvirex.travelTest.been;

public class EnergyDrillingDetailBeen {

    public static class DataBean {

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
