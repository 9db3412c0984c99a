/*
 * Holds a reply made of a String result code and a list of DataBean entries, read through getters
 * only.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class ShenlunListBean {
    private String resultCode;
    private List<ShenlunListBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<ShenlunListBean.DataBean> getData() {
        return data;
    }

    /**
     * One entry: name, has, total and level come as strings, while stone and type are ints that
     * read as 0 when unset.
     */
    public static class DataBean {
        private String name;
        private String has;
        private String total;
        private String level;
        private int stone;
        private int type;

        public String getName() {
            return name;
        }

        public String getHas() {
            return has;
        }

        public String getTotal() {
            return total;
        }

        public String getLevel() {
            return level;
        }

        public int getStone() {
            return stone;
        }

        public int getType() {
            return type;
        }
    }
}
