/*
 * Handles a tap on the night option of the day/night picker, mirroring the day listener. It clears
 * day mode and flags that a mode was picked, then stores both flags. It selects the night icon and
 * label and deselects the day pair. Finally it saves progress and turns the activity's night mode
 * on.
 */
package com.welvirex.cause.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class NightModeClickListener implements View.OnClickListener {
    final CauseRandomActivity activity;
    final ImageView dayIcon;
    final TextView dayText;
    final ImageView nightIcon;
    final TextView nightText;

    NightModeClickListener(CauseRandomActivity causeRandomActivity, ImageView dayIcon, TextView dayText, ImageView nightIcon, TextView nightText) {
        this.activity = causeRandomActivity;
        this.dayIcon = dayIcon;
        this.dayText = dayText;
        this.nightIcon = nightIcon;
        this.nightText = nightText;
    }

    @Override
    public void onClick(View view) {
        activity.isDayMode = false;
        activity.isDayNightClicked=true;
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, false,false);
        PreferenceUtils.put("DayNightisClick",activity.isDayNightClicked,false);

        dayIcon.setSelected(false);
        dayText.setSelected(false);
        nightIcon.setSelected(true);
        nightText.setSelected(true);
        // Progress is saved before the mode change is applied.
        activity.saveProgress();
        activity.setNightMode(true);
    }
}
