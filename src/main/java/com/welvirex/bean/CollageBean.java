/*
 * Response holder with a result code and a DataBean that gathers four parts: the joined members
 * (JoinsBean), a SummerBean, share details (ShareBean) and a list of teams (TeamsBean). All nested
 * classes are static, so each can be created without an outer instance, as JoinsBean's
 * constructors allow. JoinsBean is the only class here with constructors and a public field; every
 * other value is private and read through getters.
 */
package com.welvirex.bean;

import java.util.List;

public class CollageBean {
    private CollageBean.DataBean data;
    private String resultCode;

    public CollageBean.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private List<CollageBean.DataBean.JoinsBean> joins;
        private CollageBean.DataBean.SummerBean summer;
        private CollageBean.DataBean.ShareBean share;
        private List<CollageBean.DataBean.TeamsBean> teams;

        public List<CollageBean.DataBean.JoinsBean> getJoins() {
            return joins;
        }

        public CollageBean.DataBean.SummerBean getSummer() {
            return summer;
        }

        public CollageBean.DataBean.ShareBean getShare() {
            return share;
        }

        public List<CollageBean.DataBean.TeamsBean> getTeams() {
            return teams;
        }

        /**
         * Two constructors: the no-argument one leaves icon and nickName null and role 0, and the
         * three-argument one fills all three. The arguments come icon first, then nickName, then
         * role.
         */
        public static class JoinsBean {
            private String nickName;
            private String icon;
            /**
             * role is public and has no getter, so callers read and write it directly, for example
             * joins.get(0).role = 1.
             */
            public int role;

            public JoinsBean(String icon, String nickName, int role) {
                this.icon = icon;
                this.nickName = nickName;
                this.role = role;
            }

            public JoinsBean() {
            }

            public String getNickName() {
                return nickName;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class ShareBean {
            private String title;
            private String link;
            private String descc;
            private String icon;

            public String getTitle() {
                return title;
            }

            public String getLink() {
                return link;
            }

            public String getDescc() {
                return descc;
            }

            public String getIcon() {
                return icon;
            }
        }

        public static class SummerBean {
            private int courseId;
            /**
             * price is a String while courseId, hasBuy, status, remaningNumber and total are ints,
             * so numeric checks on price need parsing first.
             */
            private String price;
            private int hasBuy;
            private int status;
            private String successMsg;
            private int remaningNumber;
            private int total;
            private String courseName;
            /**
             * Stored as a long so values beyond 2147483647 fit.
             */
            private long remainngTime;

            public int getCourseId() {
                return courseId;
            }

            public String getPrice() {
                return price;
            }

            public int getHasBuy() {
                return hasBuy;
            }

            public int getStatus() {
                return status;
            }

            public String getSuccessMsg() {
                return successMsg;
            }

            public int getRemaningNumber() {
                return remaningNumber;
            }

            public int getTotal() {
                return total;
            }

            public String getCourseName() {
                return courseName;
            }

            public long getRemainngTime() {
                return remainngTime;
            }
        }

        /**
         * Shares icon, nickName and role with JoinsBean but keeps role private behind getRole, and
         * adds time, status and id; status here is a String, unlike SummerBean's int status.
         */
        public static class TeamsBean {
            private String icon;
            private String nickName;
            private String time;
            private String status;
            private int role;
            private int id;

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public int getRole() {
                return role;
            }

            public int getId() {
                return id;
            }
        }
    }
}
