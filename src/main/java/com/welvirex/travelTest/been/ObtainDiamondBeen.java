/*
 * Read-only response whose data is the list of entries directly, with no wrapping DataBean, so
 * getData returns the list itself; each entry carries icon, desc, stone, status, id, done, title
 * and total as Strings.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class ObtainDiamondBeen {
    private String resultCode;
    private List<ObtainDiamondBeen.DataBean> data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public List<ObtainDiamondBeen.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String icon;
        private String desc;
        private String stone;
        private String status;
        private String id;
        /**
         * done and total are both Strings; showing progress such as 3 of 5 means parsing each,
         * which fails on null or non-numeric text.
         */
        private String done;
        private String title;
        private String total;

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getStone() {
            return stone;
        }

        public String getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getDone() {
            return done;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }
    }
}
