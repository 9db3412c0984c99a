/*
 * Holds a reply with a result code, a message and one DataBean for a single entry: a list of
 * picture strings plus title, time, comm, goodsType, goodsId, profile, price, url, hasReward and
 * flag.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class TestimonialBeen {
    private String resultCode;
    private TestimonialBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public TestimonialBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Every field except pics is a String, price and hasReward included, so number or yes/no
     * checks on them need parsing. getPics returns the stored list itself, or null when it is
     * missing.
     */
    public static class DataBean {
        private List<String> pics;
        private String title;
        private String time;
        private String comm;
        private String goodsType;
        private String goodsId;
        private String profile;
        private String price;
        private String url;
        private String hasReward;
        private String flag;

        public List<String> getPics() {
            return pics;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getComm() {
            return comm;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getProfile() {
            return profile;
        }

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public String getHasReward() {
            return hasReward;
        }

        public String getFlag() {
            return flag;
        }
    }
}
