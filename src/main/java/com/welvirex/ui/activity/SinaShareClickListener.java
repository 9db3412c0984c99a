/*
 * Shares a web page to Weibo from OtherDetailsActivity, using the title, url and description fixed
 * at construction plus the picture from activity.detail. Share results go to
 * activity.shareListener.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.ShareBottomDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class SinaShareClickListener implements View.OnClickListener {

    final OtherDetailsActivity activity;
    final String title;
    final String url;
    final String desc;

    SinaShareClickListener(OtherDetailsActivity activity, String title, String url, String desc) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.desc = desc;
    }

    @Override
    public void onClick(View v) {
        // If the Weibo client is not installed, the click only shows an install prompt.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            // If any of the four values is null, nothing is shared. Because the fields are final,
            // a listener built with a null value shows this toast on every click.
            if (title == null || url == null || desc == null || activity.detail.getPic() == null) {
                activity.showToast("您的网速不给力，示例应用正在拼命加载分享信息……");
                return;
            }
            // Unlike the WeChat listeners, the values go into a map keyed title, url, descc and
            // img rather than as separate arguments.
            Map<String, Object> map = new HashMap<>();
            map.put("title", title);
            map.put("url", url);
            map.put("descc", desc);
            map.put("img", activity.detail.getPic());

            ShareBottomDialog.shareWebWithDefaultThumb(activity, map, SHARE_MEDIA.SINA, activity.shareListener);
        } else {
            activity.showToast("请先安装微博再进行分享");
        }
    }
}
