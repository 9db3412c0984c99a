/*
 * Holds a home response as a category tree, a list of rules and a current rule id. Categories hold
 * ChildrenBeanX entries, which hold ChildrenBean entries. A ChildrenBean holds further
 * ChildrenBean entries, so every level from the third down uses the same type. Each node carries a
 * name, correct, total and correctLevel as strings, plus an int stone and an int id. Only the
 * boolean flag fields can change after the tree is built. Unlike SunmissionBean, none of these
 * classes implements Serializable.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class TravelHomeBean {
    private String resultCode;
    private TravelHomeBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public TravelHomeBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * catory and rules are never assigned in this class, so they stay null unless something
         * outside fills them. The getters return these same list objects, so a caller's edits
         * change the bean.
         */
        private List<TravelHomeBean.DataBean.CatoryBean> catory;
        /**
         * Nothing in this class ties currentRuleId to an entry of rules, so matching it against
         * RulesBean ids is up to the caller.
         */
        private int currentRuleId;
        private List<TravelHomeBean.DataBean.RulesBean> rules;

        public List<TravelHomeBean.DataBean.CatoryBean> getCatory() {
            return catory;
        }

        public int getCurrentRuleId() {
            return currentRuleId;
        }

        public List<TravelHomeBean.DataBean.RulesBean> getRules() {
            return rules;
        }

        public static class CatoryBean {
            private String name;
            private String correct;
            private String total;
            private String correctLevel;
            private int stone;
            /**
             * setFlag changes this instance in place, so every holder of the same CatoryBean sees
             * the new value.
             */
            private boolean flag;
            private List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX> children;
            private int id;

            public String getName() {
                return name;
            }

            public String getCorrect() {
                return correct;
            }

            public String getTotal() {
                return total;
            }

            public String getCorrectLevel() {
                return correctLevel;
            }

            public int getStone() {
                return stone;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX> getChildren() {
                return children;
            }

            public int getId() {
                return id;
            }

            public static class ChildrenBeanX {
                private boolean flag;
                /**
                 * The second level has two independent booleans, flag and viewFlag, each with its
                 * own setter. Setting one leaves the other as it was.
                 */
                private boolean viewFlag;
                private String name;
                private String correct;
                private String total;
                private String correctLevel;
                private int stone;
                private List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> children;
                private int id;

                public boolean isFlag() {
                    return flag;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
                }

                public boolean isViewFlag() {
                    return viewFlag;
                }

                public void setViewFlag(boolean viewFlag) {
                    this.viewFlag = viewFlag;
                }

                public String getName() {
                    return name;
                }

                public String getCorrect() {
                    return correct;
                }

                public String getTotal() {
                    return total;
                }

                public String getCorrectLevel() {
                    return correctLevel;
                }

                public int getStone() {
                    return stone;
                }

                public List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> getChildren() {
                    return children;
                }

                public int getId() {
                    return id;
                }

                public static class ChildrenBean {
                    /**
                     * The third level names its first boolean flag2, with isFlag2 and setFlag2 and
                     * no isFlag. Code that walks all levels must therefore pick the accessor by
                     * level.
                     */
                    private boolean flag2;
                    private boolean viewFlag;
                    private String name;
                    private String correct;
                    private String total;
                    private String correctLevel;
                    private int stone;
                    /**
                     * children has the type of its own class, so the tree can nest to any depth
                     * from here down. A leaf's list may be null or empty, so a recursive walk must
                     * check for null before iterating.
                     */
                    private List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> children;
                    private int id;

                    public boolean isFlag2() {
                        return flag2;
                    }

                    public void setFlag2(boolean flag2) {
                        this.flag2 = flag2;
                    }

                    public boolean isViewFlag() {
                        return viewFlag;
                    }

                    public void setViewFlag(boolean viewFlag) {
                        this.viewFlag = viewFlag;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getCorrect() {
                        return correct;
                    }

                    public String getTotal() {
                        return total;
                    }

                    public String getCorrectLevel() {
                        return correctLevel;
                    }

                    public int getStone() {
                        return stone;
                    }

                    public List<TravelHomeBean.DataBean.CatoryBean.ChildrenBeanX.ChildrenBean> getChildren() {
                        return children;
                    }

                    public int getId() {
                        return id;
                    }
                }
            }
        }

        /**
         * A rule is just a name and an id, and both are read-only.
         */
        public static class RulesBean {
            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }
        }
    }
}
