/*
 * Handles the "yes" choice of a day/night pair. It sets isWhiteDay and persists it, sets the click
 * flag, and marks the yes image and text selected and the no pair unselected. It then calls
 * saveProgress and turns night mode off.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

class SelectYesClickListener implements  View.OnClickListener {
    private final IdiomActivity activity;
    private final ImageView yesImage;
    private final TextView yesText;
    private final ImageView noImage;
    private final TextView noText;

    SelectYesClickListener(IdiomActivity activity, ImageView yesImage, TextView yesText, ImageView noImage, TextView noText) {
        this.activity = activity;
        this.yesImage = yesImage;
        this.yesText = yesText;
        this.noImage = noImage;
        this.noText = noText;
    }

    @Override
    public void onClick(View v) {
        activity.isWhiteDay = true;
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isWhiteDay, true);
        // This is set to true just as in SelectNoClickListener, so it marks that a choice was
        // made; the day/night choice itself is held in isWhiteDay.
        activity.isNightMode = true;
        activity.spUtil.putBoolean("DayNightisClick", activity.isNightMode);
        yesImage.setSelected(true);
        yesText.setSelected(true);
        noImage.setSelected(false);
        noText.setSelected(false);
        activity.saveProgress();
        activity.setNightMode(false);
    }
}
