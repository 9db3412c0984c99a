/*
 * Read-only response: DataBean bundles a SummerBean, the user's icon and nickname, a RankBean, a
 * flat items list and a category tree under catorys. The tree is four levels deep, CatorysBean
 * down through ChildrenBeanXX and ChildrenBeanX to the ChildrenBean leaf, and each level repeats
 * correctLevel, name, total, correct and time as Strings. Apart from the boolean flags with
 * setters, tag on the upper three levels and the last-item flags on the lower two, every field is
 * read-only, so those flags are the only state callers can change after loading.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class FreshenAnswerBeen {
    private String resultCode;
    private FreshenAnswerBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public FreshenAnswerBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private FreshenAnswerBeen.DataBean.SummerBean summer;
        private FreshenAnswerBeen.DataBean.UserBean user;
        private FreshenAnswerBeen.DataBean.RankBean rank;
        /**
         * Flat list, not nested in the catorys tree; each item has only flag, sort and id strings.
         */
        private List<FreshenAnswerBeen.DataBean.ItemsBean> items;
        private List<FreshenAnswerBeen.DataBean.CatorysBean> catorys;

        public FreshenAnswerBeen.DataBean.SummerBean getSummer() {
            return summer;
        }

        public FreshenAnswerBeen.DataBean.UserBean getUser() {
            return user;
        }

        public FreshenAnswerBeen.DataBean.RankBean getRank() {
            return rank;
        }

        public List<FreshenAnswerBeen.DataBean.ItemsBean> getItems() {
            return items;
        }

        public List<FreshenAnswerBeen.DataBean.CatorysBean> getCatorys() {
            return catorys;
        }

        /**
         * Top tree level. Unlike the three levels below it, it has no id field, so a category at
         * this level can only be told apart by name or position.
         */
        public static class CatorysBean {
            private List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> children;
            private String correctLevel;
            private String name;
            private String total;
            /**
             * correct and total are both Strings; deriving a ratio such as 7 of 10 means parsing
             * each first, and a null or non-numeric value fails there.
             */
            private String correct;
            private String time;
            /**
             * Primitive flag, false unless a loaded value or setTag sets it; each node keeps its
             * own, so setting it on a category leaves its children as they were.
             */
            private boolean tag;

            public List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX> getChildren() {
                return children;
            }

            public String getCorrectLevel() {
                return correctLevel;
            }

            public String getName() {
                return name;
            }

            public String getTotal() {
                return total;
            }

            public String getCorrect() {
                return correct;
            }

            public String getTime() {
                return time;
            }

            public boolean isTag() {
                return tag;
            }

            public void setTag(boolean tag) {
                this.tag = tag;
            }

            /**
             * Second tree level: the same score strings as its parent plus an id, with children
             * leading to ChildrenBeanX.
             */
            public static class ChildrenBeanXX {
                private String correctLevel;
                private String name;
                private String total;
                private String correct;
                private String time;
                private List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> children;
                private boolean tag;
                private String id;

                public String getCorrectLevel() {
                    return correctLevel;
                }

                public String getName() {
                    return name;
                }

                public String getTotal() {
                    return total;
                }

                public String getCorrect() {
                    return correct;
                }

                public String getTime() {
                    return time;
                }

                public List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX> getChildren() {
                    return children;
                }

                public boolean isTag() {
                    return tag;
                }

                public void setTag(boolean tag) {
                    this.tag = tag;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Third tree level. It holds the last-item state twice, in lastItems and
                 * isLastItems; setLastItems keeps the two equal, and only isLastItems is read
                 * back.
                 */
                public static class ChildrenBeanX {
                    private boolean lastItems;
                    private String correctLevel;
                    private String name;
                    private String total;
                    private String correct;
                    private String time;
                    private List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> children;
                    private boolean tag;
                    /**
                     * Written by setLastItems together with lastItems, so the two stay equal; if
                     * only one of them is filled at load time, getisLastItems reports this one
                     * alone.
                     */
                    private boolean isLastItems;
                    private String id;

                    /**
                     * Sets both fields to the same value; a value loaded into only one of them is
                     * overwritten by the next call.
                     */
                    public void setLastItems(boolean lastItems) {
                        this.lastItems = lastItems;
                        this.isLastItems = lastItems;
                    }

                    public String getCorrectLevel() {
                        return correctLevel;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getTotal() {
                        return total;
                    }

                    public String getCorrect() {
                        return correct;
                    }

                    public String getTime() {
                        return time;
                    }

                    public List<FreshenAnswerBeen.DataBean.CatorysBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> getChildren() {
                        return children;
                    }

                    public boolean isTag() {
                        return tag;
                    }

                    public void setTag(boolean tag) {
                        this.tag = tag;
                    }

                    /**
                     * Returns isLastItems only; lastItems has no getter of its own.
                     */
                    public boolean getisLastItems() {
                        return isLastItems;
                    }

                    public String getId() {
                        return id;
                    }

                    /**
                     * Leaf level with no children list. Its flag is a separate field, lastItmes,
                     * with a plain getter and setter and no second copy, so it is not linked to
                     * the flags of the level above.
                     */
                    public static class ChildrenBean {
                        private boolean lastItmes;
                        private String correctLevel;
                        private String name;
                        private String total;
                        private String correct;
                        private String time;
                        private String id;

                        public boolean isLastItmes() {
                            return lastItmes;
                        }

                        public void setLastItmes(boolean lastItmes) {
                            this.lastItmes = lastItmes;
                        }

                        public String getCorrectLevel() {
                            return correctLevel;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getTotal() {
                            return total;
                        }

                        public String getCorrect() {
                            return correct;
                        }

                        public String getTime() {
                            return time;
                        }

                        public String getId() {
                            return id;
                        }
                    }
                }
            }
        }

        public static class ItemsBean {
            private String flag;
            private String sort;
            private String id;

            public String getFlag() {
                return flag;
            }

            public String getSort() {
                return sort;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * All four values are Strings, so ordering or arithmetic on ranks needs parsing first;
         * changeRank is stored as loaded, not computed here from rank and preRank.
         */
        public static class RankBean {
            private String rank;
            private String changeRank;
            private String preRank;
            private String totalDiamond;

            public String getRank() {
                return rank;
            }

            public String getChangeRank() {
                return changeRank;
            }

            public String getPreRank() {
                return preRank;
            }

            public String getTotalDiamond() {
                return totalDiamond;
            }
        }

        /**
         * Mixes types: actId and error are ints, which read 0 when absent, while correct, notDone
         * and diamond are Strings, which read null; a caller cannot tell a missing error count
         * from zero.
         */
        public static class SummerBean {
            private String correct;
            private int actId;
            private String type;
            private String notDone;
            private String diamond;
            private int error;

            public String getCorrect() {
                return correct;
            }

            public int getActId() {
                return actId;
            }

            public String getType() {
                return type;
            }

            public String getNotDone() {
                return notDone;
            }

            public String getDiamond() {
                return diamond;
            }

            public int getError() {
                return error;
            }
        }

        /**
         * Both fields read null until loaded.
         */
        public static class UserBean {
            private String icon;
            private String nickName;

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
