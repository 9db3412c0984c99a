/*
 * Logs the user out when the confirmation dialog's confirm button is chosen. It clears the token,
 * user id, phone and logged-in flag, records Umeng events and clears the activity's user settings.
 * It also removes three stored quiz keys, opens HomeActivity at index 0, deletes the JPush alias
 * and finishes the settings screen. Any other button only reaches the base listener.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

class LogoutConfirmListener extends ValueChangeListener {
    LogoutConfirmListener(LogoutClickListener host)
    {
         this.host = host;
    }

    @Override
    public void onValueChanged(int viewId, int which) {
        super.onValueChanged(viewId, which);
        // Only the confirm view id triggers logout, so the cancel button leaves every stored value
        // untouched.
        if(viewId == R.id.confirm) {
            AppPreferences preferences = new AppPreferences(host.activity);
            preferences.setToken("");
            preferences.setUserId("");
            AppPreferences.savePhone(host.activity, "");
            preferences.setLoggedIn(false);
            MobclickAgent.onEvent(host.activity, "systemLoginOut");
            host.activity.userSettings.clearUserData();
            host.activity.userSettings.setLoggedIn(false);

            // PreferenceUtils.remove takes an array of keys, and each call here passes a single
            // key.
            PreferenceUtils.remove(new String[]{PrefKeys.KEY_ANSWER});
            PreferenceUtils.remove(new String[]{PrefKeys.KEY_PROBLEM});
            PreferenceUtils.remove(new String[]{PrefKeys.KEY_RANDOM});

            Intent intent = new Intent(host.activity, HomeActivity.class);
            intent.putExtra("index", 0);
            this.host.activity.startActivity(intent);
            JPushInterface.deleteAlias(host.activity.getApplicationContext(), new AppPreferences(host.activity).getUserId());
            MobclickAgent.onProfileSignOff();
            // Finishing after HomeActivity has started removes the settings screen from the back
            // stack.
            host.activity.finish();
        }
    }

    final LogoutClickListener host;
}
