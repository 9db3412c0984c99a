/*
 * Handles ShareHelper's share-target buttons for CatoryCorrectInfoActivity. Each handler checks
 * through UMShareAPI that the needed client is installed, then that activity.shareParams has been
 * filled, and only then hands the params and activity.shareListener to ShareHelper for the chosen
 * platform; otherwise it shows a toast explaining which check failed.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welvirex.travelTest.shenlun.utils.ShareHelper;

class CorrectShareOptions implements ShareHelper.ShareActionListener {

    final CatoryCorrectInfoActivity activity;

    CorrectShareOptions(CatoryCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeixinClick() {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            // A null or empty shareParams map means the share data is not ready, so the user is
            // asked to wait instead of sharing.
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例考试app正在拼命加载分享信息……");
            } else {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.WEIXIN, activity.shareListener);
            }
        } else {
            activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboClick() {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例考试app正在拼命加载分享信息……");
            } else {
                // Weibo alone uses shareWebPageWithDefaultThumb; every other target here calls
                // shareWebPage.
                ShareHelper.shareWebPageWithDefaultThumb(activity, activity.shareParams, SHARE_MEDIA.SINA, activity.shareListener);
            }
        } else {
            activity.showToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsClick() {
        // Moments needs the WeChat client, so it checks WEIXIN but shares to WEIXIN_CIRCLE.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例考试app正在拼命加载分享信息……");
            } else {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.WEIXIN_CIRCLE, activity.shareListener);
            }
        } else {
            activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneClick() {
        // Qzone is gated on the QQ client being installed, like the QQ button below.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例考试app正在拼命加载分享信息……");
            } else {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.QZONE, activity.shareListener);
            }
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqClick() {
        // Same checks as onQzoneClick, but the share goes to SHARE_MEDIA.QQ.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例考试app正在拼命加载分享信息……");
            } else {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.QQ, activity.shareListener);
            }
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }
}
