/*
 * Shares the detail page as a web link to QQ Zone, with the same checks and share map as the QQ
 * listener but passing SHARE_MEDIA.QZONE to ShareBottomDialog. The install check asks Umeng about
 * the QQ client, and the same install and loading toasts are shown.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.ShareBottomDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class QzoneShareClickListener implements View.OnClickListener {
    final OtherDetailsActivity activity;
    final String title;
    final String url;
    final String description;

    QzoneShareClickListener(OtherDetailsActivity activity, String title, String url, String description) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.description = description;
    }
    @Override
    public void onClick(View view) {
        boolean isInstallQQ = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ);
        if (isInstallQQ) {
            // All four share values must be non-null. activity.detail must also be set before the
            // click because getPic is called on it. A missing value gives the slow-network toast
            // rather than a share.
            if (title != null && url != null && description != null && activity.detail.getPic() != null) {
                Map<String, Object> shareDataMap = new HashMap<>();
                shareDataMap.put("title", title);
                shareDataMap.put("url", url);
                // These key names are what ShareBottomDialog.shareWebLink receives; change them,
                // "descc" included, only together with it.
                shareDataMap.put("descc", description);
                shareDataMap.put("img", activity.detail.getPic());
                ShareBottomDialog.shareWebLink(activity, shareDataMap, SHARE_MEDIA.QZONE, activity.shareListener);
            } else {
                activity.showToast("您的网速不给力，示例教育app正在拼命加载分享信息……");
            }
        } else {
            activity.showToast("请先安装QQ再进行分享");
        }
    }


}
