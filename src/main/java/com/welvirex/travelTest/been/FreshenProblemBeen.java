/*
 * Read-only response for a list of entries, each with title, diamond, status, time, total,
 * correctNumber and several ids. All three levels implement Serializable so the whole object graph
 * can be written with Java serialization, which also needs the List instances inside to be
 * serializable.
 */
package com.welvirex.travelTest.been;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it and makes previously serialized instances fail to read back.
 */
public class FreshenProblemBeen implements Serializable {
    private String resultCode;
    private FreshenProblemBeen.DataBean data;
    private String message;

    public String getResultCode() {
        return resultCode;
    }

    public FreshenProblemBeen.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private List<FreshenProblemBeen.DataBean.ListBean> list;

        public List<FreshenProblemBeen.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String title;
            private String diamond;
            /**
             * type and examType are ints and read 0 when unset, so 0 cannot be told apart from a
             * missing value; the id-like fields are Strings and read null instead.
             */
            private int type;
            private String status;
            private String time;
            private String total;
            private String correctNumber;
            private String id;
            private int examType;
            private String eid;
            private String matchId;
            private String catoryId;

            public String getTitle() {
                return title;
            }

            public String getDiamond() {
                return diamond;
            }

            public int getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public String getTotal() {
                return total;
            }

            public String getCorrectNumber() {
                return correctNumber;
            }

            public String getId() {
                return id;
            }

            public int getExamType() {
                return examType;
            }

            public String getEid() {
                return eid;
            }

            public String getMatchId() {
                return matchId;
            }

            public String getCatoryId() {
                return catoryId;
            }
        }
    }
}
