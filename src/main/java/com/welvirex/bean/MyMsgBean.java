/*
 * Wraps a text result code and a list of messages, each with name, icon, creation date and message
 * text, two int codes (type and ctype), and courseNo and orderNumber strings.
 */
package com.welvirex.bean;

import java.util.List;

public class MyMsgBean {
    private String resultCode;
    private List<MyMsgBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<MyMsgBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String icon;
        private String createdate;
        private String msg;
        /**
         * type and ctype are separate ints with no constants defined in this class for their
         * values, and both read 0 when absent.
         */
        private int type;
        private int ctype;
        private String courseNo;
        private String orderNumber;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getMsg() {
            return msg;
        }

        public int getType() {
            return type;
        }

        public int getCtype() {
            return ctype;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
