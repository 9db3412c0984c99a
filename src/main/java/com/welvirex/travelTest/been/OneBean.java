/*
 * Read-only response whose data is a list of two-level trees: each DataBean has type, name, id and
 * a list of ChildrenBean, and each ChildrenBean has only name and id, so the tree ends there.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class OneBean {
    private String resultCode;
    private List<OneBean.DataBean> data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public List<OneBean.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String type;
        private String name;
        private String id;
        /**
         * Reads null when absent, so a caller walking the children must check before iterating.
         */
        private List<OneBean.DataBean.ChildrenBean> children;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public List<OneBean.DataBean.ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
