/*
 * Share-sheet handlers for ExamCorrectInfoActivity. Each of the five targets checks through
 * UMShareAPI that the needed app is installed, then refuses while shareParams is null or empty.
 * Otherwise it shares a web page, and the activity's umShareListener receives the result.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.shenlun.utils.ShareHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareActions implements ShareHelper.ShareActionListener {
    final ExamCorrectInfoActivity activity;

    ShareActions(ExamCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeixinClick() {
        // A null or empty shareParams stops the share with a wait toast instead of sending an
        // empty page.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
                return;
            }
            ShareHelper.shareWebPage(
                    activity, activity.shareParams, SHARE_MEDIA.WEIXIN, activity.umShareListener);
        } else {
            // Without WeChat nothing is shared; the prompt asks the user to install it first.
            activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onWeiboClick() {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
                return;
            }
            // Weibo is the only target that uses shareWebPageWithDefaultThumb; the rest call
            // shareWebPage.
            ShareHelper.shareWebPageWithDefaultThumb(
                    activity, activity.shareParams, SHARE_MEDIA.SINA, activity.umShareListener);
        } else {
            activity.showToast("请先安装微博再进行分享");
        }
    }

    @Override
    public void onMomentsClick() {
        // Moments is gated on the WeChat app, since WEIXIN_CIRCLE is posted through it; only the
        // media constant differs from onWeixinClick.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
                return;
            }
            ShareHelper.shareWebPage(
                    activity,
                    activity.shareParams,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    activity.umShareListener);
        } else {
            activity.showToast("请先安装微信再进行分享");
        }
    }

    @Override
    public void onQzoneClick() {
        // Qzone is gated on the QQ install check rather than a Qzone one, so with QQ missing both
        // QQ targets show the same install prompt.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
                return;
            }
            ShareHelper.shareWebPage(
                    activity, activity.shareParams, SHARE_MEDIA.QZONE, activity.umShareListener);
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }

    @Override
    public void onQqClick() {
        // Same gate as onQzoneClick, but the page goes to QQ itself.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            if (activity.shareParams == null || activity.shareParams.size() == 0) {
                activity.showToast("您的网速不给力，示例app正在拼命加载分享信息……");
                return;
            }
            ShareHelper.shareWebPage(activity, activity.shareParams, SHARE_MEDIA.QQ, activity.umShareListener);
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }
}
