/*
 * Wraps a text result code and a flat list of comments, each with nickName, createtime, content,
 * userPic, and the replyUser and comReply strings.
 */
package com.welvirex.bean;

import java.util.List;

public class PingLunBean {
    private String resultCode;
    private List<PingLunBean.DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<PingLunBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String createtime;
        private String content;
        private String userPic;
        /**
         * A reply is stored inline as replyUser and comReply on the same entry rather than as a
         * nested list, so each comment holds at most one reply.
         */
        private String replyUser;
        private String comReply;

        public String getNickName() {
            return nickName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getUserPic() {
            return userPic;
        }

        public String getReplyUser() {
            return replyUser;
        }

        public String getComReply() {
            return comReply;
        }
    }
}
