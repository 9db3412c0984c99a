/*
 * Read-only response envelope whose data is a list of tree roots four levels deep: DataBean holds
 * ChildrenBeanXX, which holds ChildrenBeanX, which holds ChildrenBean, the leaf. Every level
 * carries name, total and id strings and an open flag. The open flag is the only field any level
 * lets callers change, through setOpen, so it is the one piece of per-node state that can differ
 * from what was loaded.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class ErorrRecodeBeen {
    private String resultCode;
    private List<ErorrRecodeBeen.DataBean> data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public List<ErorrRecodeBeen.DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Held as a String, so any sum or comparison of totals has to parse it first, and a null
         * or non-numeric value would fail at that parse.
         */
        private String total;
        private List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> children;
        /**
         * A primitive, so it reads false until setOpen(true) is called or a loaded value sets it;
         * each level keeps its own flag, so changing a parent does not touch its children.
         */
        private boolean open;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTotal() {
            return total;
        }

        public List<ErorrRecodeBeen.DataBean.ChildrenBeanXX> getChildren() {
            return children;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * Second tree level; its children list leads to the third level.
         */
        public static class ChildrenBeanXX {
            private String name;
            private String total;
            private List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> children;
            private boolean open;
            private String id;

            public String getName() {
                return name;
            }

            public String getTotal() {
                return total;
            }

            public List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX> getChildren() {
                return children;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public String getId() {
                return id;
            }

            /**
             * Third tree level; same fields as the level above, with children leading to the leaf
             * type.
             */
            public static class ChildrenBeanX {
                private List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children;
                private String name;
                private String total;
                private boolean open;
                private String id;

                public List<ErorrRecodeBeen.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> getChildren() {
                    return children;
                }

                public String getName() {
                    return name;
                }

                public String getTotal() {
                    return total;
                }

                public boolean isOpen() {
                    return open;
                }

                public void setOpen(boolean open) {
                    this.open = open;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Leaf level: no children list, so walking the tree stops here.
                 */
                public static class ChildrenBean {
                    private String name;
                    private String total;
                    private boolean open;
                    private String id;

                    public String getName() {
                        return name;
                    }

                    public String getTotal() {
                        return total;
                    }

                    public boolean isOpen() {
                        return open;
                    }

                    public void setOpen(boolean open) {
                        this.open = open;
                    }

                    public String getId() {
                        return id;
                    }
                }
            }
        }
    }
}
