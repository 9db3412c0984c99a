/*
 * Holds a result code and a nested payload of two lists, banner entries and activity entries, each
 * a static nested class with getters only.
 */
package com.welvirex.bean;

import java.util.List;

public class ActiveBean {
    private String resultCode;
    /**
     * Null unless assigned, since no constructor or setter in this class sets it, so callers
     * should check it before reading the lists.
     */
    private ActiveBean.DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public ActiveBean.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ActiveBean.DataBean.BannerBean> banner;
        private List<ActiveBean.DataBean.ActivityListBean> activityList;

        public List<ActiveBean.DataBean.BannerBean> getBanner() {
            // Returns the held list itself, so a change a caller makes to it is seen by later
            // calls.
            return banner;
        }

        public List<ActiveBean.DataBean.ActivityListBean> getActivityList() {
            return activityList;
        }

        public static class ActivityListBean {
            private int id;
            private String pic;
            private String name;
            /**
             * The favorite count is kept as a String, not a number.
             */
            private String favorites;

            public int getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getFavorites() {
                return favorites;
            }
        }

        public static class BannerBean {
            private String imgurl;
            /**
             * courseno and gotype default to 0 when never assigned, just as id does.
             */
            private int courseno;
            private int gotype;

            public String getImgurl() {
                return imgurl;
            }

            public int getCourseno() {
                return courseno;
            }

            public int getGotype() {
                return gotype;
            }
        }
    }
}
