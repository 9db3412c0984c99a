/*
 * Holds a result code and a data part with two lists, has and none, whose elements share the same
 * id and name string fields. Each element class can be built with both values or with none, so
 * entries can be created in code as well as filled from outside.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class ItemBankBean {
    private ItemBankBean.DataBean data;
    private String resultCode;

    public ItemBankBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private List<ItemBankBean.DataBean.NoneBean> none;
        private List<ItemBankBean.DataBean.HasBean> has;

        public List<ItemBankBean.DataBean.NoneBean> getNone() {
            return none;
        }

        public List<ItemBankBean.DataBean.HasBean> getHas() {
            return has;
        }

        public static class HasBean {
            private String id;
            private String name;

            /**
             * Takes (id, name) in that order, and both are strings, so swapped arguments still
             * compile.
             */
            public HasBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            /**
             * Leaves id and name null.
             */
            public HasBean() {
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class NoneBean {
            private String name;
            private String id;

            /**
             * Same (id, name) order as HasBean, even though name is declared first in this class.
             */
            public NoneBean(String id, String name) {
                this.id = id;
                this.name = name;
            }

            public NoneBean() {
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
