/*
 * Reacts to the push-notification switch and logs a Umeng event on every flip. On API 19 and
 * above, if system notifications are off for the app, it opens the notification settings. In that
 * case it changes neither the stored preference nor the push state. Otherwise, switching on stores
 * true and resumes JPush, and switching off stores false and stops it.
 */
package com.welvirex.ui.activity;

import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.umeng.analytics.MobclickAgent;

class PushSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    PushSwitchListener(SettingActivity activity)
    {
           this.activity = activity;
    }


    @Override
    public void onSwitchStateChange(boolean isOn) {
        MobclickAgent.onEvent(this.activity, "systemSwitch");
        // The version check comes first and short-circuits, so isNotificationEnabled is only
        // called on KitKat or later.
        if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && !SettingActivity.isNotificationEnabled(this.activity.getApplicationContext())) {
            this.activity.openNotificationSettings();
        }
        else if(isOn) {
            this.activity.userSettings.setSendsEnabled(true);
            JPushInterface.resumePush(this.activity.getApplicationContext());
        }
        else {
            this.activity.userSettings.setSendsEnabled(false);
            JPushInterface.stopPush(this.activity.getApplicationContext());
        }
    }

    final SettingActivity activity;
}
