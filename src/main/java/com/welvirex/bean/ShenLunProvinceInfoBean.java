/*
 * Data wraps a list of ItemData entries, each with a name, a count and an int id; the outer class
 * has no fields.
 */
package com.welvirex.bean;

import java.util.List;

public class ShenLunProvinceInfoBean {

    public static class Data {
        private List<ShenLunProvinceInfoBean.ItemData> list;

        public List<ShenLunProvinceInfoBean.ItemData> getList() {
            return list;
        }
    }

    public static class ItemData {
        private String name;
        /**
         * The count is kept as a String, so callers must parse it before doing arithmetic.
         */
        private String countNum;
        private int id;

        public String getName() {
            return name;
        }

        public String getCountNum() {
            return countNum;
        }

        public int getId() {
            return id;
        }
    }
}
