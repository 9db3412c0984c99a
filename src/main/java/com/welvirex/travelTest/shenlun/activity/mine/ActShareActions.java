/*
 * Reacts to the platform buttons of ShareHelper's share listener for ActActivity by sharing the
 * page described by the activity's shareParams through the Umeng social SDK. Each handler first
 * checks that the target app is installed, then that shareParams has been filled, and only then
 * calls ShareHelper with the activity's shareListener. If either check fails, it shows a toast
 * instead. WeChat and Moments both test for the WeChat app, and QQ and Qzone both test for the QQ
 * app. Only the Weibo path calls shareWebPageWithDefaultThumb.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welvirex.travelTest.shenlun.utils.ShareHelper;

class ActShareActions implements ShareHelper.ShareActionListener {
    final ActActivity activity;

    ActShareActions(ActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeixinClick() {
        if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.WEIXIN)) {
            // A null or empty map means the share data has not arrived yet, so a toast is shown in
            // place of sharing.
            if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.WEIXIN, this.activity.shareListener);
            } else {
                this.activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            this.activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboClick() {
        if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.SINA)) {
            if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
                ShareHelper.shareWebPageWithDefaultThumb(this.activity, this.activity.shareParams, SHARE_MEDIA.SINA, this.activity.shareListener);
            } else {
                this.activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            this.activity.showToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsClick() {
        // Moments is part of WeChat, so the install check is for WEIXIN while the share itself
        // goes to WEIXIN_CIRCLE.
        if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.WEIXIN)) {
            if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.WEIXIN_CIRCLE, this.activity.shareListener);
            } else {
                this.activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            this.activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneClick() {
        // Qzone is checked through the QQ app, so the test is for QQ while the share goes to
        // QZONE.
        if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.QQ)) {
            if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.QZONE, this.activity.shareListener);
            } else {
                this.activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            this.activity.showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqClick() {
        if (UMShareAPI.get(this.activity).isInstall(this.activity, SHARE_MEDIA.QQ)) {
            if (this.activity.shareParams != null && this.activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(this.activity, this.activity.shareParams, SHARE_MEDIA.QQ, this.activity.shareListener);
            } else {
                this.activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            this.activity.showToast("请先安装QQ再进行分享");
        }
    }
}
