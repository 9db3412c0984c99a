/*
 * Handles a tap on the day option of the day/night picker. It sets the activity to day mode and
 * flags that a mode was picked, then stores both flags. It selects the day icon and label and
 * deselects the night pair. Finally it saves progress and turns the activity's night mode off.
 */
package com.welvirex.cause.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class DayModeClickListener implements View.OnClickListener {
    final CauseRandomActivity activity;
    final ImageView dayIcon;
    final TextView dayText;
    final ImageView nightIcon;
    final TextView nightText;

    DayModeClickListener(CauseRandomActivity causeRandomActivity, ImageView dayIcon, TextView dayText, ImageView nightIcon, TextView nightText) {
        this.activity = causeRandomActivity;
        this.dayIcon = dayIcon;
        this.dayText = dayText;
        this.nightIcon = nightIcon;
        this.nightText = nightText;
    }

    @Override
    public void onClick(View view) {
        activity.isDayMode = true;
        activity.isDayNightClicked=true;
        PreferenceUtils.put("DayNightisClick",activity.isDayNightClicked,false);
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, true,false);

        dayIcon.setSelected(true);
        dayText.setSelected(true);
        nightIcon.setSelected(false);
        nightText.setSelected(false);
        // Progress is saved before the mode change is applied.
        activity.saveProgress();
        activity.setNightMode(false);

    }
}
