/*
 * Base activity that picks the day or night theme from a stored flag before the window is created.
 * It then loads the preferences helper, three integer settings and a device id, sets the subclass
 * layout and adds itself to the activity stack, removing itself again on destroy.
 */
package com.welvirex.travelTest.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.utils.PreferenceUtils;

import java.util.UUID;

public class DayNightBaseActivity extends AppCompatActivity {
    /**
     * Static, so every instance and isNightMode see the value last loaded or set.
     */
    public static boolean nightMode;
    public Integer sortMode, downloadMode;
    public Integer networkMode;
    protected String deviceId;
    protected AppPreferences helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set up the day/night theme, for v7 support library
        nightMode = (Boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);
        // A true flag selects day (MODE_NIGHT_NO) and false selects night. It must run before
        // super.onCreate for the delegate to apply it.
        if (nightMode) {
            getDelegate().setLocalNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            getDelegate().setLocalNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        }

        super.onCreate(savedInstanceState);
        helper = new AppPreferences(this);
        sortMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        downloadMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
        networkMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, 1);
        // A new random UUID is built on every launch as the default for a missing stored id.
        deviceId = (String) PreferenceUtils.get(PrefKeys.KEY_IMEI, UUID.randomUUID().toString());

        int layoutId = getLayoutId();
        setContentView(layoutId);

        ActivityStack.pushActivity(this);
    }

    /**
     * 获取布局id
     *
     * @return
     */
    public int getLayoutId() {
        // The base returns 0, so a subclass overrides it to give setContentView a layout.
        return 0;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    /**
     * 设置日间模式
     */
    public void setNightMode(boolean isNightMode) {
        nightMode = isNightMode;
        // recreate reruns onCreate, which reloads nightMode from preferences, so the new value
        // lasts only if it was first stored under the same key.
        recreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.removeActivity(this);
    }
}
