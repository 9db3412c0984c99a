/*
 * Click handler for the night-mode option, mirroring the day-mode listener. It clears isDayMode
 * and records that a mode was chosen. It then selects the night icon and label, clears the day
 * ones, saves progress and switches the activity into night mode.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class ChallengeNightModeClickListener implements View.OnClickListener {
    final ChallengeActivity activity;
    final ImageView dayImage;
    final TextView dayText;
    final ImageView nightImage;
    final TextView nightText;

    ChallengeNightModeClickListener(ChallengeActivity challengeActivity, ImageView dayImage, TextView dayText, ImageView nightImage, TextView nightText) {
        this.activity = challengeActivity;
        this.dayImage = dayImage;
        this.dayText = dayText;
        this.nightImage = nightImage;
        this.nightText = nightText;
    }

    @Override
    public void onClick(View view) {
        this.activity.isDayMode = false;
        this.activity.dayNightClicked = true;
        // The "DayNightisClickChall" flag is set to true here and reset to false by the exit and
        // finish paths.
        this.activity.preferences.putBoolean("DayNightisClickChall", this.activity.dayNightClicked);
        // Stores day mode as false, with false as the third argument.
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, false, false);
        this.dayImage.setSelected(false);
        this.dayText.setSelected(false);
        this.nightImage.setSelected(true);
        this.nightText.setSelected(true);
        // Progress is saved first, then setNightMode(true) changes the display.
        this.activity.saveProgress();
        this.activity.setNightMode(true);
    }
}
