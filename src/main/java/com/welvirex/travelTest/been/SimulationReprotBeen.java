/*
 * Holds a reply as a tree of nested holders. The top level has a result code, a message and one
 * DataBean, which groups a SummerBean, a StaticsBean, and lists of ItemsBean, ExamCatoryBean,
 * CatorysBean and TasksBean. The category tree is four levels deep: CatorysBean holds
 * ChildrenBeanXXXX, which holds ChildrenBeanXXX, which holds ChildrenBeanXX leaves. Nearly
 * everything is read-only. The only setters are for tag on the upper three tree levels and for the
 * last-item flags on the lower two, so these flags are the state a caller can change after the
 * reply is built.
 */
package com.welvirex.travelTest.been;

import java.util.List;

public class SimulationReprotBeen {
    private String resultCode;
    private SimulationReprotBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public SimulationReprotBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Payload of the reply. Each getter hands back the stored holder or list itself, not a copy,
     * so changing a returned list changes this object, and a field that was never written comes
     * back null.
     */
    public static class DataBean {
        private SimulationReprotBeen.DataBean.SummerBean summer;
        private SimulationReprotBeen.DataBean.StaticsBean statics;
        private List<SimulationReprotBeen.DataBean.ItemsBean> items;
        private List<SimulationReprotBeen.DataBean.ExamCatoryBean> examCatory;
        private List<SimulationReprotBeen.DataBean.CatorysBean> catorys;
        private List<SimulationReprotBeen.DataBean.TasksBean> tasks;

        public SimulationReprotBeen.DataBean.SummerBean getSummer() {
            return summer;
        }

        public SimulationReprotBeen.DataBean.StaticsBean getStatics() {
            return statics;
        }

        public List<SimulationReprotBeen.DataBean.ItemsBean> getItems() {
            return items;
        }

        public List<SimulationReprotBeen.DataBean.ExamCatoryBean> getExamCatory() {
            return examCatory;
        }

        public List<SimulationReprotBeen.DataBean.CatorysBean> getCatorys() {
            return catorys;
        }

        public List<SimulationReprotBeen.DataBean.TasksBean> getTasks() {
            return tasks;
        }

        /**
         * Top level of the category tree. Counts such as total and correct, and correctLevel and
         * time, are strings, so any arithmetic needs parsing first.
         */
        public static class CatorysBean {
            private String correctLevel;
            private String name;
            private String total;
            private String correct;
            private String time;
            private List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> children;
            /**
             * A boolean that starts false and changes only through setTag. It is not part of the
             * counts.
             */
            private boolean tag;
            /**
             * Public field with no getter, read directly. It exists only on this top level, not on
             * the child levels.
             */
            public String score;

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

            public List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX> getChildren() {
                return children;
            }

            public boolean isTag() {
                return tag;
            }

            public void setTag(boolean tag) {
                this.tag = tag;
            }

            /**
             * Second level of the tree. It has the same fields as CatorysBean except score, and
             * its children list holds ChildrenBeanXXX.
             */
            public static class ChildrenBeanXXXX {
                private String correctLevel;
                private String name;
                private String total;
                private String correct;
                private String time;
                private List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> children;
                /**
                 * Starts false and changes only through setTag, independently of the parent's tag.
                 */
                private boolean tag;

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

                public List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX> getChildren() {
                    return children;
                }

                public boolean isTag() {
                    return tag;
                }

                public void setTag(boolean tag) {
                    this.tag = tag;
                }

                /**
                 * Third level of the tree. It adds a lastItems flag to the second-level fields,
                 * and both lastItems and tag start false and have setters.
                 */
                public static class ChildrenBeanXXX {
                    /**
                     * Changes only through setLastItems. Nothing in this class derives it from the
                     * children list.
                     */
                    private boolean lastItems;
                    private String correctLevel;
                    private String name;
                    private String total;
                    private String correct;
                    private String time;
                    private List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> children;
                    private boolean tag;

                    public boolean isLastItems() {
                        return lastItems;
                    }

                    public void setLastItems(boolean lastItems) {
                        this.lastItems = lastItems;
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

                    public List<SimulationReprotBeen.DataBean.CatorysBean.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> getChildren() {
                        return children;
                    }

                    public boolean isTag() {
                        return tag;
                    }

                    public void setTag(boolean tag) {
                        this.tag = tag;
                    }

                    /**
                     * Leaf level of the tree. It has no children list and no tag, but adds a
                     * string id and a flag spelled lastItmes. Its getter and setter keep that
                     * spelling, so code that handles both lower levels calls isLastItems on
                     * ChildrenBeanXXX and isLastItmes here.
                     */
                    public static class ChildrenBeanXX {
                        private boolean lastItmes;
                        private String correctLevel;
                        private String name;
                        private String total;
                        private String correct;
                        private String time;
                        /**
                         * Kept as a string, unlike the int ids used elsewhere in this code.
                         */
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

        /**
         * Holds a title, a parentId kept as text rather than a number, and a plain list of
         * strings.
         */
        public static class ExamCatoryBean {
            private String title;
            private String parentId;
            private List<String> list;

            public String getTitle() {
                return title;
            }

            public String getParentId() {
                return parentId;
            }

            public List<String> getList() {
                return list;
            }
        }

        /**
         * One item with a string id and a string flag. Any comparison of flag values is string
         * comparison.
         */
        public static class ItemsBean {
            private String id;
            private String flag;

            public String getId() {
                return id;
            }

            public String getFlag() {
                return flag;
            }
        }

        /**
         * Groups a TotalBean, a PosBean and a list of Last5Bean points.
         */
        public static class StaticsBean {
            private SimulationReprotBeen.DataBean.StaticsBean.TotalBean total;
            private SimulationReprotBeen.DataBean.StaticsBean.PosBean pos;
            private List<SimulationReprotBeen.DataBean.StaticsBean.Last5Bean> last5;

            public SimulationReprotBeen.DataBean.StaticsBean.TotalBean getTotal() {
                return total;
            }

            public SimulationReprotBeen.DataBean.StaticsBean.PosBean getPos() {
                return pos;
            }

            public List<SimulationReprotBeen.DataBean.StaticsBean.Last5Bean> getLast5() {
                return last5;
            }

            /**
             * One point with a string x and a float y. y reads as 0.0 when unset, and GraghBean
             * below has the same shape.
             */
            public static class Last5Bean {
                private String x;
                private float y;

                public String getX() {
                    return x;
                }

                public float getY() {
                    return y;
                }
            }

            /**
             * Pairs a SummerBeanX with a list of GraghBean points, mirroring how StaticsBean pairs
             * TotalBean with Last5Bean.
             */
            public static class PosBean {
                private SimulationReprotBeen.DataBean.StaticsBean.PosBean.SummerBeanX summer;
                private List<SimulationReprotBeen.DataBean.StaticsBean.PosBean.GraghBean> gragh;

                public SimulationReprotBeen.DataBean.StaticsBean.PosBean.SummerBeanX getSummer() {
                    return summer;
                }

                public List<SimulationReprotBeen.DataBean.StaticsBean.PosBean.GraghBean> getGragh() {
                    return gragh;
                }

                public static class GraghBean {
                    private String x;
                    private float y;

                    public String getX() {
                        return x;
                    }

                    public float getY() {
                        return y;
                    }
                }

                /**
                 * Carries the same four strings as TotalBean (average, max, info, rank), all kept
                 * as text, so ordering or maths on them needs parsing.
                 */
                public static class SummerBeanX {
                    private String average;
                    private String max;
                    private String info;
                    private String rank;

                    public String getAverage() {
                        return average;
                    }

                    public String getMax() {
                        return max;
                    }

                    public String getInfo() {
                        return info;
                    }

                    public String getRank() {
                        return rank;
                    }
                }
            }

            /**
             * average, max, rank and info are all strings, and no getter converts them.
             */
            public static class TotalBean {
                private String info;
                private String rank;
                private String max;
                private String average;

                public String getInfo() {
                    return info;
                }

                public String getRank() {
                    return rank;
                }

                public String getMax() {
                    return max;
                }

                public String getAverage() {
                    return average;
                }
            }
        }

        /**
         * Mostly strings. error is the one int, while correct, total, score and allscore stay
         * text, so sums or ratios between them need parsing.
         */
        public static class SummerBean {
            private String title;
            private String correctId;
            /**
             * An int, so it reads as 0 when unset, which looks the same as a real zero.
             */
            private int error;
            private String correct;
            private String total;
            private String allscore;
            private String noMake;
            private String score;
            private String diamond;
            /**
             * time and hoursUse are public fields with no getters, so callers read them directly.
             */
            public String time;
            public String hoursUse;

            public String getTitle() {
                return title;
            }

            public String getCorrectId() {
                return correctId;
            }

            public int getError() {
                return error;
            }

            public String getCorrect() {
                return correct;
            }

            public String getTotal() {
                return total;
            }

            public String getAllscore() {
                return allscore;
            }

            public String getNoMake() {
                return noMake;
            }

            public String getScore() {
                return score;
            }

            public String getDiamond() {
                return diamond;
            }
        }

        /**
         * One task entry in which stone, status, done and total all come as strings, so checking
         * progress such as done against total means parsing both.
         */
        public static class TasksBean {
            private String name;
            private String desc;
            private String stone;
            private String status;
            private String done;
            private String total;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getStone() {
                return stone;
            }

            public String getStatus() {
                return status;
            }

            public String getDone() {
                return done;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
