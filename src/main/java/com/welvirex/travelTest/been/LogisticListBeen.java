/*
 * Read-only response whose DataBean wraps a list of entries, each with pic, title, status, type,
 * price and id, all as Strings. No shown code writes a field, so an absent list reads null rather
 * than empty and callers iterating it must check first.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class LogisticListBeen {
    private String resultCode;
    private LogisticListBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public LogisticListBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<LogisticListBeen.DataBean.ListBean> list;

        public List<LogisticListBeen.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic;
            private String title;
            private String status;
            private String type;
            /**
             * Price is a String; summing or comparing prices means parsing it, which fails on null
             * or non-numeric text.
             */
            private String price;
            private String id;

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }
        }
    }
}
