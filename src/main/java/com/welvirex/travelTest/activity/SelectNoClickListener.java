/*
 * Handles the "no" choice of a day/night pair. It clears isWhiteDay and persists it, sets the
 * click flag, and marks the no image and text selected and the yes pair unselected. It then calls
 * saveProgress and switches the activity to night mode.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class SelectNoClickListener implements View.OnClickListener {
    private final IdiomActivity activity;
    private final ImageView yesImage;
    private final TextView yesText;
    private final ImageView noImage;
    private final TextView noText;

    SelectNoClickListener(IdiomActivity activity, ImageView yesImage, TextView yesText, ImageView noImage, TextView noText) {
        this.activity = activity;
        this.yesImage = yesImage;
        this.yesText = yesText;
        this.noImage = noImage;
        this.noText = noText;
    }

    @Override
    public void onClick(View v) {
        activity.isWhiteDay = false;
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isWhiteDay, true);
        // isNightMode is set to true for both the yes and the no choice, so it records that a
        // choice was made; isWhiteDay records which one.
        activity.isNightMode = true;
        activity.spUtil.putBoolean("DayNightisClick", activity.isNightMode);
        yesImage.setSelected(false);
        yesText.setSelected(false);
        noImage.setSelected(true);
        noText.setSelected(true);
        activity.saveProgress();
        activity.setNightMode(true);
    }
}
