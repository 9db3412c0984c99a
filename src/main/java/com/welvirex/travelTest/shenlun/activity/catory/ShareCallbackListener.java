/*
 * Handles the five share targets picked on CatoryCorrectInfoActivity's share panel. Each handler
 * first asks UMShareAPI whether the needed client app is installed. It then checks that the
 * activity's shareParams are non-null and non-empty. Only after both checks does it hand the
 * params and the activity's shareListener to ShareHelper. Failing either check shows a toast, one
 * for a missing app and one saying share info is still loading.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import com.welvirex.travelTest.shenlun.utils.ShareHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareCallbackListener implements ShareHelper.ShareActionListener {
    final CatoryCorrectInfoActivity activity;

    ShareCallbackListener(CatoryCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeixinClick() {
        // Install check comes first, so a missing WeChat app is reported even when share data has
        // not loaded.
        boolean weixin = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
        if (weixin) {
            // A null or empty shareParams map means nothing can be shared yet, so the user gets a
            // wait message instead.
            if (activity.shareParams != null && activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.WEIXIN, activity.shareListener);
            } else {
                activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboClick() {

        boolean weibo = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA);
        if (weibo) {
            if (activity.shareParams != null && activity.shareParams.size() != 0) {
                // Weibo is the only target sent through the default-thumbnail variant of
                // ShareHelper.
                ShareHelper.shareWebPageWithDefaultThumb(activity, activity.shareParams, SHARE_MEDIA.SINA, activity.shareListener);
            } else {
                activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            activity.showToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsClick() {

        // Moments is gated on the WeChat client, and the share goes to WEIXIN_CIRCLE instead of
        // WEIXIN.
        boolean weixin = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN);
        if (weixin) {
            if (activity.shareParams != null && activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.WEIXIN_CIRCLE, activity.shareListener);
            } else {
                activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneClick() {

        // Qzone is gated on the QQ client being installed, then shares to SHARE_MEDIA.QZONE.
        boolean qzone = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
        if (qzone) {
            if (activity.shareParams != null && activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.QZONE, activity.shareListener);
            } else {
                activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqClick() {

        // Same QQ install check as Qzone, but the share target is QQ itself.
        boolean qq = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
        if (qq) {
            if (activity.shareParams != null && activity.shareParams.size() != 0) {
                ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.QQ, activity.shareListener);
            } else {
                activity.showToast("您的网速不给力，示例学习app正在拼命加载分享信息……");
            }
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }
}
