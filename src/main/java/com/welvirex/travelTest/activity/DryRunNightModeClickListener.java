/*
 * Switches DryRunAnswerActivity to night mode. It clears the day flag in the activity and in
 * PreferenceUtils, records that the switch was clicked, selects the night icon and label instead
 * of the day ones, saves progress and then applies night mode.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class DryRunNightModeClickListener implements View.OnClickListener {
    final DryRunAnswerActivity activity;
    final ImageView dayIcon;
    final TextView dayLabel;
    final ImageView nightIcon;
    final TextView nightLabel;

    DryRunNightModeClickListener(DryRunAnswerActivity activity, ImageView dayIcon,
                               TextView dayLabel, ImageView nightIcon, TextView nightLabel) {
        this.activity = activity;
        this.dayIcon = dayIcon;
        this.dayLabel = dayLabel;
        this.nightIcon = nightIcon;
        this.nightLabel = nightLabel;
    }

    @Override
    public void onClick(View v) {
        activity.isDayMode = false;
        activity.dayNightClicked = true;
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, false, false);
        activity.preferences.putBoolean
                ("DayNightisClickDry", activity.dayNightClicked);
        // The day and night pairs are set to opposite selected states, so only the night pair is
        // highlighted after this click.
        dayIcon.setSelected(false);
        dayLabel.setSelected(false);
        nightIcon.setSelected(true);
        nightLabel.setSelected(true);
        activity.saveProgress();
        activity.setNightMode(true);
    }
}
