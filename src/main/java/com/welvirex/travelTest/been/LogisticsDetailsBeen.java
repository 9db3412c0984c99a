/*
 * Read-only response for one shipment: DataBean pairs an InfoBean of order and recipient details
 * with a list of TracksBean entries. InfoBean exposes getters only, while TracksBean has a setter
 * for each of its three fields, so track entries are the only part of this graph that callers can
 * rewrite in place after loading.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class LogisticsDetailsBeen {
    private String resultCode;
    private LogisticsDetailsBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public LogisticsDetailsBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private LogisticsDetailsBeen.DataBean.InfoBean info;
        /**
         * No shown code sorts this list, so entries keep whatever order they were loaded in.
         */
        private List<LogisticsDetailsBeen.DataBean.TracksBean> tracks;

        public LogisticsDetailsBeen.DataBean.InfoBean getInfo() {
            return info;
        }

        public List<LogisticsDetailsBeen.DataBean.TracksBean> getTracks() {
            return tracks;
        }

        /**
         * All nine values are Strings, including time and phone, so any date or number handling
         * happens in the caller.
         */
        public static class InfoBean {
            private String pic;
            private String title;
            private String address;
            private String userName;
            private String phone;
            private String orderNumber;
            private String time;
            private String company;
            private String trackNo;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getTime() {
                return time;
            }

            public String getCompany() {
                return company;
            }

            public String getTrackNo() {
                return trackNo;
            }
        }

        public static class TracksBean {
            /**
             * The three setters change only this entry; a changed value is seen by every holder of
             * the same list, since the getters return the stored objects rather than copies.
             */
            private String acceptTime;
            private String status;
            private String acceptStation;

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }
        }
    }
}
