/*
 * Parses a version response into HomeActivity.versionBean. When the result code is "200" and the
 * server's version id is above the installed version code, it stores the file address in
 * channelPrefix and shows the update dialog with the version number, the file address, the tip
 * list and the forbidden flag.
 */
package com.welvirex.ui.activity;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.VersionBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;

class VersionCheckCallback implements ResponseCallback {

    final HomeActivity activity;

    VersionCheckCallback(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Marked as needing API 17 (JELLY_BEAN_MR1) or higher.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onSuccess(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                // The parsed bean is kept on the activity, replacing any earlier one, whatever the
                // result code turns out to be.
                activity.versionBean = activity.gson.fromJson(json, VersionBean.class);
                if (activity.versionBean.getResultCode().equals("200")) {
                    VersionBean.VersionInfo versionInfo = activity.versionBean.getData();
                    if (null != versionInfo) {
                        // For example, installed code 12 with server id 13 shows the dialog, while
                        // a server id of 12 or lower shows nothing.
                        if (UserUtils.getVersionCode() < versionInfo.getId()) {//检测到新版本
                            // channelPrefix gets the same file address that is passed to the
                            // dialog.
                            activity.channelPrefix = versionInfo.getFileaddress();
                            activity.showVersionDialog(versionInfo.getVersionno(), versionInfo.getFileaddress(),
                                    versionInfo.getTipList(), versionInfo.getIsForbbiden());
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToastResId(activity, R.string.json_error);
        }

    }

    @Override
    public void onError(String error, int code) {
        // Request errors show their message as a toast.
        ToastUtils.showToastMessage(activity, error);
    }
}
