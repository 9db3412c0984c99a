/*
 * Switches DryRunAnswerActivity to day mode on click. It records the choice in activity fields and
 * preferences, marks the day controls selected, saves progress, and then turns night mode off.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class DryRunDayModeClickListener implements View.OnClickListener {
    final DryRunAnswerActivity activity;
    final ImageView dayIcon;
    final TextView dayLabel;
    final ImageView nightIcon;
    final TextView nightLabel;

    DryRunDayModeClickListener(DryRunAnswerActivity activity, ImageView dayIcon,
                               TextView dayLabel, ImageView nightIcon, TextView nightLabel) {
        this.activity = activity;
        this.dayIcon = dayIcon;
        this.dayLabel = dayLabel;
        this.nightIcon = nightIcon;
        this.nightLabel = nightLabel;
    }

    @Override
    public void onClick(View v) {
        // dayNightClicked is also stored under "DayNightisClickDry", so the explicit choice is
        // kept in preferences beside the day-mode flag.
        activity.isDayMode = true;
        activity.dayNightClicked = true;
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, true, false);
        activity.preferences.putBoolean
                ("DayNightisClickDry", activity.dayNightClicked);
        // The day icon and label are marked selected and the night pair unselected.
        dayIcon.setSelected(true);
        dayLabel.setSelected(true);
        nightIcon.setSelected(false);
        nightLabel.setSelected(false);
        // saveProgress runs before setNightMode(false), so progress is stored before the mode
        // change is applied.
        activity.saveProgress();
        activity.setNightMode(false);
    }
}
