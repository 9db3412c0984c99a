package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

/**
 * Switches to night mode and records it as an explicit user choice. The submit and exit paths
 * later reset that flag.
 */
class DryRunNightModeClickListener implements View.OnClickListener {
    final DryRunAnswerActivity activity;
    final ImageView modeTwoIcon;
    final TextView modeTwoLabel;
    final ImageView modeOneIcon;
    final TextView modeOneLabel;

    DryRunNightModeClickListener(DryRunAnswerActivity activity, ImageView modeTwoIcon,
                               TextView modeTwoLabel, ImageView modeOneIcon, TextView modeOneLabel) {
        this.activity = activity;
        this.modeTwoIcon = modeTwoIcon;
        this.modeTwoLabel = modeTwoLabel;
        this.modeOneIcon = modeOneIcon;
        this.modeOneLabel = modeOneLabel;
    }

    @Override
    public void onClick(View v) {
        activity.isDayMode = false;
        activity.dayNightClicked = true;
        // Night mode is saved as day mode false. The flag below is saved under
        // "DayNightisClickDry".
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, false, false);
        activity.preferences.putBoolean
                ("DayNightisClickDry", activity.dayNightClicked);
        modeTwoIcon.setSelected(false);
        modeTwoLabel.setSelected(false);
        modeOneIcon.setSelected(true);
        modeOneLabel.setSelected(true);
        // Progress is saved before setNightMode(true) applies the night theme.
        activity.saveProgress();
        activity.setNightMode(true);
    }
}
