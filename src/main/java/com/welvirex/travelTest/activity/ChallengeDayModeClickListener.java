/*
 * Click handler for the day-mode option. It sets isDayMode in ChallengeActivity and records that
 * the user chose a mode. It then selects the day icon and label, clears the night ones, saves
 * progress and switches the activity out of night mode.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class ChallengeDayModeClickListener implements View.OnClickListener {
    final ChallengeActivity activity;
    final ImageView dayImage;
    final TextView dayText;
    final ImageView nightImage;
    final TextView nightText;

    ChallengeDayModeClickListener(ChallengeActivity challengeActivity, ImageView dayImage, TextView dayText, ImageView nightImage, TextView nightText) {
        this.activity = challengeActivity;
        this.dayImage = dayImage;
        this.dayText = dayText;
        this.nightImage = nightImage;
        this.nightText = nightText;
    }

    @Override
    public void onClick(View view) {
        this.activity.isDayMode = true;
        this.activity.dayNightClicked = true;
        // Persisted under "DayNightisClickChall"; ChallengeEventListener and the exit listener set
        // this flag back to false.
        this.activity.preferences.putBoolean("DayNightisClickChall", this.activity.dayNightClicked);
        // Stores day mode as true; the third argument here is false, while the exit paths pass
        // true.
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, true, false);
        this.dayImage.setSelected(true);
        this.dayText.setSelected(true);
        this.nightImage.setSelected(false);
        this.nightText.setSelected(false);
        // Progress is saved before setNightMode(false) changes the display.
        this.activity.saveProgress();
        this.activity.setNightMode(false);
    }
}
