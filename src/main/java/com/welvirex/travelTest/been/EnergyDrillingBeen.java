/*
 * Holds a response whose DataBean has a list of pics plus ten Strings (title, comm, remaing,
 * total, price, goodsType, goodsId, hasBuy, profile, url), all read-only. Numeric-looking values
 * such as price and total are kept as text, so callers must parse them and handle null or
 * non-numeric input.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class EnergyDrillingBeen {
    private String resultCode;
    private EnergyDrillingBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public EnergyDrillingBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Null when absent; the returned list is the stored one, not a copy.
         */
        private List<String> pics;
        private String title;
        private String comm;
        /**
         * remaing, total and price are Strings; parsing them as numbers throws on null or on
         * non-numeric text.
         */
        private String remaing;
        private String total;
        private String price;
        private String goodsType;
        private String goodsId;
        /**
         * A String and not a boolean, so testing it means comparing text.
         */
        private String hasBuy;
        private String profile;
        private String url;

        public List<String> getPics() {
            return pics;
        }

        public String getTitle() {
            return title;
        }

        public String getComm() {
            return comm;
        }

        public String getRemaing() {
            return remaing;
        }

        public String getTotal() {
            return total;
        }

        public String getPrice() {
            return price;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getHasBuy() {
            return hasBuy;
        }

        public String getProfile() {
            return profile;
        }

        public String getUrl() {
            return url;
        }
    }
}
