/*
 * Switches RealQuestionActivity to day mode when clicked. It sets the activity's mode flags, saves
 * the current page and the click and day-mode preferences, and marks the day option selected and
 * the night option not. It then saves preferences and turns night mode off.
 */
package com.welvirex.cause.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionDayNightClickListener implements View.OnClickListener {
    final RealQuestionActivity activity;
    final ImageView dayIcon;
    final TextView dayLabel;
    final ImageView nightIcon;
    final TextView nightLabel;

    RealQuestionDayNightClickListener(RealQuestionActivity activity, ImageView dayIcon, TextView dayLabel, ImageView nightIcon, TextView nightLabel) {
        this.activity = activity;
        this.dayIcon = dayIcon;
        this.dayLabel = dayLabel;
        this.nightIcon = nightIcon;
        this.nightLabel = nightLabel;
    }

    // 白天模式
    @Override
    public void onClick(View v) {
        activity.isDayMode = true;
        activity.isDryNightClicked = true;

        // The page index is stored under a key that includes dryRelaId, so each question set has
        // its own saved position.
        PreferenceUtils.put(PrefKeys.KEY_CAUSE_QEAL_PAGE + activity.dryRelaId, activity.mRandomSelfViewPager.getCurrentItem(), false);
        PreferenceUtils.put("DayNightisClick", activity.isDryNightClicked, false);

        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, true, false);

        // Selection is set on both pairs, so only the day icon and label show as chosen.
        dayIcon.setSelected(true);
        dayLabel.setSelected(true);
        nightIcon.setSelected(false);
        nightLabel.setSelected(false);

        activity.savePreferences();
        activity.setNightMode(false);
    }
}
