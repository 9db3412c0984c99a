/*
 * Three mutable share strings: name, description and URL. Each getter returns "" for null, even
 * after a setter was passed null.
 */
package com.welvirex.bean;

/**
 * 包含app下载地址的数据
 * */
public class ShareBean {

    private String shareName, shareDesc, shareUrl;

    public String getShareName() {
        return shareName==null?"":shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareDesc() {
        return shareDesc==null?"":shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return shareUrl==null?"":shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
