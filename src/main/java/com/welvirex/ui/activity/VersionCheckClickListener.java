/*
 * Logs a Umeng event, then picks a dialog from notifyEnabled as last set by VersionCallback. When
 * an update exists, it shows an update prompt whose confirm starts the download. Otherwise it
 * shows an up-to-date notice.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.Dialogs;
import com.umeng.analytics.MobclickAgent;

class VersionCheckClickListener implements View.OnClickListener {
    VersionCheckClickListener(SettingActivity activity)
    {
          this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
             MobclickAgent.onEvent(this.activity, "systemVersion");

        if(this.activity.notifyEnabled) {
            Dialogs.showTwoButtonDialog(this.activity, "有新的版本，是否要更新？", "马上更新", "取消", new UpdateConfirmListener(this)).show();
        }
        else {
            Dialogs.showInfoDialog(this.activity, "更新提示", "当前版本已是最新版本，无需更新", "好的", new UpdateCancelListener(this)).show();
        }
    }

    final SettingActivity activity;
}
