/*
 * Holds a challenge response: a result code, a message and a data part with a goods list, a ranks
 * list, a current entry and a summer block holding a title. CurrentBean and RanksBean carry the
 * same sort, icon, nickName, time and correct fields, so a current entry and a rank row can be
 * read the same way. Only RanksBean adds mySort. No class in the tree implements Serializable,
 * unlike AnalysisBean and RandomSelfTestBean.
 */
package com.welvirex.travelTest.data.bean;

import java.util.List;

public class ChallengeDetailsBean {
    private String resultCode;
    private ChallengeDetailsBean.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public ChallengeDetailsBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        /**
         * Either list stays null, not empty, when never filled, so callers need a null check
         * before iterating.
         */
        private List<ChallengeDetailsBean.DataBean.GoodsBean> goods;
        private List<ChallengeDetailsBean.DataBean.RanksBean> ranks;
        private ChallengeDetailsBean.DataBean.CurrentBean current;
        private ChallengeDetailsBean.DataBean.SummerBean summer;

        public List<ChallengeDetailsBean.DataBean.GoodsBean> getGoods() {
            return goods;
        }

        public List<ChallengeDetailsBean.DataBean.RanksBean> getRanks() {
            return ranks;
        }

        public ChallengeDetailsBean.DataBean.CurrentBean getCurrent() {
            return current;
        }

        public ChallengeDetailsBean.DataBean.SummerBean getSummer() {
            return summer;
        }

        /**
         * Sort is an int while time and correct are strings, so these two are shown or compared as
         * text unless parsed first.
         */
        public static class CurrentBean {
            private int sort;
            private String icon;
            private String nickName;
            private String time;
            private String correct;

            public int getSort() {
                return sort;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTime() {
                return time;
            }

            public String getCorrect() {
                return correct;
            }
        }

        public static class GoodsBean {
            private String name;
            private String no;
            private String profile;
            private String id;

            public String getName() {
                return name;
            }

            public String getNo() {
                return no;
            }

            public String getProfile() {
                return profile;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * mySort is the only field in this tree with a setter, so it can be filled or changed
         * after the row exists, for example set to 3 on a row whose sort is 1, without touching
         * sort.
         */
        public static class RanksBean {
            private int sort;
            private String icon;
            private String nickName;
            private String correct;
            private String time;
            private int mySort;

            public int getSort() {
                return sort;
            }

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCorrect() {
                return correct;
            }

            public String getTime() {
                return time;
            }

            public int getMySort() {
                return mySort;
            }

            public void setMySort(int mySort) {
                this.mySort = mySort;
            }
        }

        public static class SummerBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
