/*
 * Wraps a text result code and a data block holding one list of the user's own comments. Each
 * comment has an author picture, content, names, a creation time, a reply and its author, an int
 * type and a star value.
 */
package com.welvirex.bean;

import java.util.List;

public class MyEvaluateModel {
    private MyEvaluateModel.DataBean data;
    private String resultCode;

    public MyEvaluateModel.DataBean getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean {
        private List<MyEvaluateModel.DataBean.MyCommentsBean> myComments;

        public List<MyEvaluateModel.DataBean.MyCommentsBean> getMyComments() {
            return myComments;
        }

        public static class MyCommentsBean {
            private String userPic;
            private String content;
            private String teacherName;
            private String name;
            private String createtime;
            private String replycontent;
            private int type;
            /**
             * star is a String rather than a number, so showing or comparing ratings needs parsing
             * first; for example, Integer.parseInt throws NumberFormatException on text such as
             * "4.5".
             */
            private String star;
            private String replyuser;

            public String getUserPic() {
                return userPic;
            }

            public String getContent() {
                return content;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getName() {
                return name;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getReplycontent() {
                return replycontent;
            }

            public int getType() {
                return type;
            }

            public String getStar() {
                return star;
            }

            public String getReplyuser() {
                return replyuser;
            }
        }
    }
}
