/*
 * Handles a tap on the night option of RandomSelfTestActivity. It sets isWhiteDay to false and
 * persists it, updates the day and night icons and labels, saves progress, and then calls
 * setNightMode(true).
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class NightModeSelectListener implements View.OnClickListener {

    final RandomSelfTestActivity activity;

    final ImageView nightIcon;
    final TextView nightLabel;
    final ImageView dayIcon;
    final TextView dayLabel;

    NightModeSelectListener(RandomSelfTestActivity activity, ImageView nightIcon, TextView nightLabel, ImageView dayIcon, TextView dayLabel) {
        this.activity = activity;
        this.nightIcon = nightIcon;
        this.nightLabel = nightLabel;
        this.dayIcon = dayIcon;
        this.dayLabel = dayLabel;
    }

    @Override
    public void onClick(View view) {
        activity.isWhiteDay = false;
        // isWhiteDay false is stored under KEY_WHITE_DAY, and "DayNightisClick" gets true, the
        // same value the day listener writes.
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, Boolean.valueOf(activity.isWhiteDay), Boolean.valueOf(true));
        activity.isNightMode = true;
        activity.preferences.putBoolean("DayNightisClick", activity.isNightMode);
        nightIcon.setSelected(false);
        nightLabel.setSelected(false);
        dayIcon.setSelected(true);
        dayLabel.setSelected(true);
        // saveProgress runs before setNightMode(true), matching the order used by the day
        // listener.
        activity.saveProgress();
        activity.setNightMode(true);
    }
}
