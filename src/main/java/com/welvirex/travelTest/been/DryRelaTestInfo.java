/*
 * Holds a response whose data holds a list of ListBean entries, each with String fields (title,
 * number, done, examTime, url, eid, download) and a boolean longClick. Every value arrives
 * read-only except longClick, which has a setter so callers can flip it on an entry.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class DryRelaTestInfo {
    private String resultCode;
    private DryRelaTestInfo.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public DryRelaTestInfo.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<DryRelaTestInfo.DataBean.ListBean> list;

        public List<DryRelaTestInfo.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * number and done are Strings, so any count or comparison needs parsing first.
         */
        public static class ListBean {
            private String title;
            private String number;
            private String done;
            private String examTime;
            /**
             * Defaults to false, and it is the only field in this class with a setter.
             */
            private boolean longClick;
            private String url;
            private String eid;
            private String download;

            public String getTitle() {
                return title;
            }

            public String getNumber() {
                return number;
            }

            public String getDone() {
                return done;
            }

            public String getExamTime() {
                return examTime;
            }

            public boolean isLongClick() {
                return longClick;
            }

            public void setLongClick(boolean longClick) {
                this.longClick = longClick;
            }

            public String getUrl() {
                return url;
            }

            public String getEid() {
                return eid;
            }

            public String getDownload() {
                return download;
            }
        }
    }
}
