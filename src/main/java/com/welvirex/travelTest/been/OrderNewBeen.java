/*
 * Read-only response whose DataBean wraps a list of entries, each with orderNumber, type, pic,
 * title, time, price and status as Strings. Nothing here parses or checks them, so a status or
 * type comparison is a String comparison done by the caller, and a missing value reads null.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class OrderNewBeen {
    private String resultCode;
    private OrderNewBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public OrderNewBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private List<OrderNewBeen.DataBean.ListBean> list;

        public List<OrderNewBeen.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderNumber;
            private String type;
            private String pic;
            private String title;
            private String time;
            /**
             * Price and time stay text; arithmetic or date ordering needs parsing first, which
             * fails on null or malformed input.
             */
            private String price;
            private String status;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getType() {
                return type;
            }

            public String getPic() {
                return pic;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
