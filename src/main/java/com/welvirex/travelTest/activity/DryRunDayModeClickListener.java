package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

/**
 * Switches to day mode and records it as an explicit user choice. The submit and exit paths later
 * reset that flag.
 */
class DryRunDayModeClickListener implements View.OnClickListener {
    final DryRunAnswerActivity activity;
    final ImageView modeOneIcon;
    final TextView modeOneLabel;
    final ImageView modeTwoIcon;
    final TextView modeTwoLabel;

    DryRunDayModeClickListener(DryRunAnswerActivity activity, ImageView modeOneIcon,
                               TextView modeOneLabel, ImageView modeTwoIcon, TextView modeTwoLabel) {
        this.activity = activity;
        this.modeOneIcon = modeOneIcon;
        this.modeOneLabel = modeOneLabel;
        this.modeTwoIcon = modeTwoIcon;
        this.modeTwoLabel = modeTwoLabel;
    }

    @Override
    public void onClick(View v) {
        activity.isDayMode = true;
        activity.dayNightClicked = true;
        // Day mode is saved as true. The flag below is saved under "DayNightisClickDry".
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, true, false);
        activity.preferences.putBoolean
                ("DayNightisClickDry", activity.dayNightClicked);
        // Mode one is marked selected and mode two unselected.
        modeOneIcon.setSelected(true);
        modeOneLabel.setSelected(true);
        modeTwoIcon.setSelected(false);
        modeTwoLabel.setSelected(false);
        // Progress is saved before setNightMode(false) applies the day theme.
        activity.saveProgress();
        activity.setNightMode(false);
    }
}
