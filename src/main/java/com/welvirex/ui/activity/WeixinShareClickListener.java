/*
 * Shares a web page to a WeChat chat from OtherDetailsActivity, using the title, url and
 * description fixed at construction, and reports the result to activity.shareListener. Without the
 * WeChat client installed, the click only shows an install prompt.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.ShareBottomDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinShareClickListener implements View.OnClickListener {

    final OtherDetailsActivity activity;
    final String title;
    final String url;
    final String desc;

    WeixinShareClickListener(OtherDetailsActivity activity, String title, String url, String desc) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.desc = desc;
    }

    @Override
    public void onClick(View v) {
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            // The fields are final, so a listener built with any null value shows this toast on
            // every click and never shares.
            if (title == null || url == null || desc == null) {
                activity.showToast("您的网速不给力，示例应用正在拼命加载分享信息……");
                return;
            }
            ShareBottomDialog.shareWebPage(activity, title, url, desc, SHARE_MEDIA.WEIXIN, activity.shareListener);

        } else {
            activity.showToast("请先安装微信再进行分享");
        }

    }
}
