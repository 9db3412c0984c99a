/*
 * Read-only response whose DataBean wraps a list of entries, each with time, type, content and id
 * as Strings; a missing list reads null, not empty, so callers must check before iterating.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class MyMsgNewBeen {
    private String resultCode;
    private MyMsgNewBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public MyMsgNewBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<MyMsgNewBeen.DataBean.ListBean> list;

        public List<MyMsgNewBeen.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String time;
            /**
             * type is a String, so comparisons against it must use equals rather than ==, and null
             * must be handled first.
             */
            private String type;
            private String content;
            private String id;

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }
        }
    }
}
