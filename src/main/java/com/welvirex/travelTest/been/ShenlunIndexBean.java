/*
 * Holds a reply whose data wraps a list of IndexItem entries, each with number, score, title,
 * subTitle and count strings and an integer id. The chain runs ShenlunIndexBean, then DataBean,
 * then a list of IndexBean.IndexItem. IndexBean has no fields of its own and only encloses
 * IndexItem.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class ShenlunIndexBean {
    /**
     * Unlike the other replies in this package, the result code is a public int, so callers read
     * it directly and it is 0 when unset.
     */
    public int resultCode;
    private ShenlunIndexBean.DataBean data;

    public ShenlunIndexBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShenlunIndexBean.IndexBean.IndexItem> list;

        public List<ShenlunIndexBean.IndexBean.IndexItem> getList() {
            return list;
        }
    }

    public static class IndexBean {

        public static class IndexItem {
            private String number;
            private String score;
            private String title;
            private String subTitle;
            private String count;
            private int id;

            public String getNumber() {
                return number;
            }

            public String getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getCount() {
                return count;
            }

            public int getId() {
                return id;
            }
        }
    }
}
