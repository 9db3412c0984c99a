/*
 * Listener on the reminder switch. It logs an analytics event on every toggle and stores the new
 * state in the activity's userSettings through setReminderEnabled.
 */
package com.welvirex.ui.activity;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.umeng.analytics.MobclickAgent;

class SupervisionSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    final SupervisionActivity activity;

    SupervisionSwitchListener(SupervisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchStateChange(boolean isOn) {
        MobclickAgent.onEvent(activity, "reminderSwitch");
        // Both branches pass the same value as isOn.
        if (isOn) {
            activity.userSettings.setReminderEnabled(true);
        } else {
            activity.userSettings.setReminderEnabled(false);
        }
    }
}
