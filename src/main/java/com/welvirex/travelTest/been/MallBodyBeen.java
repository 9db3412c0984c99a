/*
 * Read-only response whose DataBean wraps a list of entries, each with profile, stock, comm, name,
 * price and id as Strings. The getters hand out the stored list itself, so a caller that changes
 * it changes what every other holder sees.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class MallBodyBeen {
    private String resultCode;
    private MallBodyBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public MallBodyBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<MallBodyBeen.DataBean.ListBean> list;

        public List<MallBodyBeen.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String profile;
            /**
             * stock and price are Strings, so checks such as stock above 0 need parsing first,
             * which fails on null or non-numeric text.
             */
            private String stock;
            private String comm;
            private String name;
            private String price;
            private String id;

            public String getProfile() {
                return profile;
            }

            public String getStock() {
                return stock;
            }

            public String getComm() {
                return comm;
            }

            public String getName() {
                return name;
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
