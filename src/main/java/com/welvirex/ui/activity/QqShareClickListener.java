/*
 * Shares the detail page as a web link to QQ. It checks through Umeng that QQ is installed, then
 * requires the title, url, description and the loaded detail's picture. Only then does it build
 * the share map and pass it to ShareBottomDialog with the activity's shareListener.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.ShareBottomDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class QqShareClickListener implements View.OnClickListener {
    final OtherDetailsActivity activity;
    final String title;
    final String url;
    final String description;

    QqShareClickListener(OtherDetailsActivity activity, String title, String url, String description) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        // QQ分享
        boolean isInstallQQ = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
        if (isInstallQQ) {
            // getPic is called on activity.detail, so detail must be set before the click; a null
            // title, url, description or picture shows the still-loading toast instead of sharing.
            if (title != null && url != null && description != null && activity.detail.getPic() != null) {
                Map<String, Object> shareDataMap = new HashMap<>();
                shareDataMap.put("title", title);
                shareDataMap.put("url", url);
                // Keys, spelled as they are, including "descc", form the map
                // ShareBottomDialog.shareWebLink reads.
                shareDataMap.put("descc", description);
                shareDataMap.put("img", activity.detail.getPic());
                ShareBottomDialog.shareWebLink(activity, shareDataMap, SHARE_MEDIA.QQ, activity.shareListener);
            } else {
                activity.showToast("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }
}
