/*
 * Response holder with a result code and a list of DataBean entries, each carrying content,
 * createtime, nickName, replyUser, comReply and userPic strings plus a float star.
 */
package com.welvirex.bean;

import java.util.List;

public class LiveCommentBean {
    private String resultCode;
    private List<LiveCommentBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<LiveCommentBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String createtime;
        private String nickName;
        /**
         * star is a float, so fractional values such as 3.5 are kept; createtime stays a String
         * and is not parsed as a date here.
         */
        private float star;
        private String replyUser;
        private String comReply;
        private String userPic;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNickName() {
            return nickName;
        }

        public float getStar() {
            return star;
        }

        public String getReplyUser() {
            return replyUser;
        }

        public String getComReply() {
            return comReply;
        }

        public String getUserPic() {
            return userPic;
        }
    }
}
