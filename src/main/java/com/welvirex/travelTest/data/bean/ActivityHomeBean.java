/*
 * Holds a reply with a result code, a message and one DataBean that groups an ActBean, a list of
 * GoodsBean, a MyRankBean, a ShareInfoBean and a MyRewardBean. Every class here, nested ones
 * included, implements Serializable, so the whole tree can go through Java serialization. None of
 * them declares serialVersionUID, so the computed default applies, and adding or changing fields
 * changes it, which breaks reading instances written before the change.
 */
package com.welvirex.travelTest.data.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityHomeBean implements Serializable {
    private ActivityHomeBean.DataBean data;
    private String resultCode;
    private String message;

    public ActivityHomeBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each nested holder must stay Serializable. A non-null field of a type that is not
     * Serializable would make serializing the whole reply fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private ActivityHomeBean.DataBean.ActBean act;
        private List<ActivityHomeBean.DataBean.GoodsBean> goods;
        private ActivityHomeBean.DataBean.MyRankBean myRank;
        private ActivityHomeBean.DataBean.ShareInfoBean shareInfo;
        private ActivityHomeBean.DataBean.MyRewardBean myReward;

        public ActivityHomeBean.DataBean.ActBean getAct() {
            return act;
        }

        public List<ActivityHomeBean.DataBean.GoodsBean> getGoods() {
            return goods;
        }

        public ActivityHomeBean.DataBean.MyRankBean getMyRank() {
            return myRank;
        }

        public ActivityHomeBean.DataBean.ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public ActivityHomeBean.DataBean.MyRewardBean getMyReward() {
            return myReward;
        }

        /**
         * flag and id are ints that read as 0 when unset, while startTime, total, price, bgColor
         * and bg are strings.
         */
        public static class ActBean implements Serializable {
            private String title;
            private int flag;
            private String startTime;
            private String total;
            private String price;
            /**
             * Public field with no getter, read directly, unlike the other fields of this class.
             */
            public String content;
            private String bgColor;
            private int id;
            private String bg;

            public String getTitle() {
                return title;
            }

            public int getFlag() {
                return flag;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTotal() {
                return total;
            }

            public String getPrice() {
                return price;
            }

            public String getBgColor() {
                return bgColor;
            }

            public int getId() {
                return id;
            }

            public String getBg() {
                return bg;
            }
        }

        /**
         * Every field is a string, including no and id, so sorting by no compares text: "10" comes
         * before "9".
         */
        public static class GoodsBean implements Serializable {
            private String no;
            private String name;
            private String profile;
            private String userPic;
            private String userName;
            private String id;

            public String getNo() {
                return no;
            }

            public String getName() {
                return name;
            }

            public String getProfile() {
                return profile;
            }

            public String getUserPic() {
                return userPic;
            }

            public String getUserName() {
                return userName;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Holds a single int sort, which is 0 when absent and so cannot be told apart from a real
         * 0.
         */
        public static class MyRankBean implements Serializable {
            private int sort;

            public int getSort() {
                return sort;
            }
        }

        /**
         * id, status and sort are ints that default to 0, while profile and name are strings.
         */
        public static class MyRewardBean implements Serializable {
            private int id;
            private int status;
            private int sort;
            private String profile;
            private String name;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getSort() {
                return sort;
            }

            public String getProfile() {
                return profile;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Holds icon and nickName as strings, with no setters.
         */
        public static class ShareInfoBean implements Serializable {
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
