/*
 * Read-only response whose DataBean carries a flat set of fields: ints such as goType, ctype,
 * courseId, entityType, entityId, mcType and courseNo, and Strings such as orderNumber, url, desc,
 * name and title.
 */
package com.welvirex.travelTest.been;

public class MassgeGoBeen {
    private String resultCode;
    private MassgeGoBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public MassgeGoBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Every int here reads 0 when no value was loaded, so a caller branching on goType or
         * checking courseId cannot tell 0 from absent; the Strings read null instead.
         */
        private int goType;
        private int ctype;
        private int courseId;
        private String orderNumber;
        private int entityType;
        private int entityId;
        /**
         * url is a plain String with no parsing or checking here.
         */
        private String url;
        private String desc;
        private String name;
        private int mcType;
        private String title;
        private int courseNo;

        public int getGoType() {
            return goType;
        }

        public int getCtype() {
            return ctype;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getEntityType() {
            return entityType;
        }

        public int getEntityId() {
            return entityId;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public int getMcType() {
            return mcType;
        }

        public String getTitle() {
            return title;
        }

        public int getCourseNo() {
            return courseNo;
        }
    }
}
