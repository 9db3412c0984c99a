/*
 * Compares the server's latest version id with the installed version code. A newer server version
 * stores the file address, sets notifyEnabled and shows an update notice. An equal or older
 * version, malformed JSON or a request error clears notifyEnabled and shows the installed version
 * name. VersionCheckClickListener reads notifyEnabled to choose its dialog.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.bean.VersionBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.UserUtils;

class VersionCallback implements ResponseCallback {
    VersionCallback(SettingActivity activity)
    {
         this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // An empty body, a non-"200" code or null data changes nothing, so notifyEnabled and
            // channelSeed keep their earlier values.
            if(!TextUtils.isEmpty(result)) {
                VersionBean versionBean = this.activity.gson.fromJson(result, VersionBean.class);
                if(versionBean.getResultCode().equals("200")) {
                    VersionBean.VersionInfo versionInfo = versionBean.getData();
                    if(versionInfo != null) {
                        // For example, installed code 12 with server id 13 offers the update. With
                        // a server id of 12, the installed version counts as current.
                        if(UserUtils.getVersionCode() < versionInfo.getId()) {
                           activity.channelSeed = versionInfo.getFileaddress();
                            activity.notifyEnabled = true;
                            activity.versionInfoText.setText("有新版本，请及时更新");
                        }
                        else {
                            activity.notifyEnabled = false;
                            activity.versionInfoText.setText(UserUtils.getVersionName());
                        }
                    }
                }
            }
        }
        catch(JsonSyntaxException e) {
            activity.notifyEnabled = false;
            this.activity.versionInfoText.setText(UserUtils.getVersionName());
        }

    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        this.activity.notifyEnabled = false;
        this.activity.versionInfoText.setText(UserUtils.getVersionName());
    }

    final SettingActivity activity;
}
