/*
 * Broadcast receiver for push intents: it reads two stored settings, then hands the intent to
 * PushIntentTask on a background thread.
 */
package com.welvirex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.utils.ActivityTracker;
import com.welvirex.utils.PreferenceUtils;

public class MyReceiver extends BroadcastReceiver {

    Integer state, category;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Defaults are 1 and 0; a stored value of another type throws, the empty catch below
            // swallows it, and the task is not started.
            state = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
            category = (Integer) PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
            ThreadUtils.runInBackground(new PushIntentTask(this, intent, context));
        } catch (Exception e) {
        }
    }

    // 回到app前台状况下 点击通知 直接进入相应页面
    public boolean isOnline(Context context) {
        return ActivityTracker.isResumed() || ActivityTracker.isVisible();
    }

}
