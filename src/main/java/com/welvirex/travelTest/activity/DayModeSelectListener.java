/*
 * Handles a tap on the day option of RandomSelfTestActivity. It clears night mode in the
 * activity's flags and preferences, marks the day icon and label selected and the night ones
 * unselected, saves progress, and then calls setNightMode(false).
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class DayModeSelectListener implements View.OnClickListener {

    final RandomSelfTestActivity activity;

    final ImageView dayIcon;
    final TextView dayLabel;
    final ImageView nightIcon;
    final TextView nightLabel;

    DayModeSelectListener(RandomSelfTestActivity activity, ImageView dayIcon, TextView dayLabel, ImageView nightIcon, TextView nightLabel) {
        this.activity = activity;
        this.dayIcon = dayIcon;
        this.dayLabel = dayLabel;
        this.nightIcon = nightIcon;
        this.nightLabel = nightLabel;
    }

    @Override
    public void onClick(View view) {
        // isWhiteDay is stored under KEY_WHITE_DAY, while isNightMode is set to true and stored
        // under "DayNightisClick"; both mode listeners write this same true value.
        activity.isWhiteDay = true;
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, Boolean.valueOf(activity.isWhiteDay), Boolean.valueOf(true));
        activity.isNightMode = true;
        activity.preferences.putBoolean("DayNightisClick", activity.isNightMode);
        dayIcon.setSelected(true);
        dayLabel.setSelected(true);
        nightIcon.setSelected(false);
        nightLabel.setSelected(false);
        // Progress is saved before setNightMode is called, so the saved state is written before
        // the mode changes.
        activity.saveProgress();
        activity.setNightMode(false);
    }
}
