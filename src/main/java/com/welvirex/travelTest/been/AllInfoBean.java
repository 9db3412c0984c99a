/*
 * Holds a response made of resultCode, message and data, where data is a category tree nested five
 * list levels deep: DataBean, then ChildrenBeanXXX, ChildrenBeanXX, ChildrenBeanX, ChildrenBean
 * and ChildrenLostBean. Every level below DataBean carries a String id and name, and every level
 * except ChildrenLostBean also has a children list. The classes have getters only, so nothing here
 * fills the fields, and any String or list that was never set reads as null. Code that walks the
 * tree must null-check each getChildren result before it iterates.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class AllInfoBean {
    private String resultCode;
    /**
     * Null when the response has no data, so check it before calling getChildren.
     */
    private AllInfoBean.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public AllInfoBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * The root holds only this list, with no id or name of its own.
         */
        private List<AllInfoBean.DataBean.ChildrenBeanXXX> children;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes show in this bean.
         */
        public List<AllInfoBean.DataBean.ChildrenBeanXXX> getChildren() {
            return children;
        }

        public static class ChildrenBeanXXX {
            private List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX> children;
            /**
             * Ids at every level are Strings, not numbers, so comparing them means string
             * equality.
             */
            private String id;
            private String name;

            public List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX> getChildren() {
                return children;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public static class ChildrenBeanXX {
                private String id;
                private String name;
                private List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> children;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX> getChildren() {
                    return children;
                }

                public static class ChildrenBeanX {
                    private List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children;
                    private String id;
                    private String name;

                    public List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> getChildren() {
                        return children;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    /**
                     * The fourth nested level, whose children are ChildrenLostBean leaves.
                     */
                    public static class ChildrenBean {
                        private String id;
                        private String name;
                        private List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean.ChildrenLostBean> children;

                        public String getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }

                        public List<AllInfoBean.DataBean.ChildrenBeanXXX.ChildrenBeanXX.ChildrenBeanX.ChildrenBean.ChildrenLostBean> getChildren() {
                            return children;
                        }

                        /**
                         * The leaf level has id and name only, with no children list.
                         */
                        public static class ChildrenLostBean {
                            private String id;
                            private String name;

                            public String getId() {
                                return id;
                            }

                            public String getName() {
                                return name;
                            }
                        }
                    }
                }
            }
        }
    }
}
