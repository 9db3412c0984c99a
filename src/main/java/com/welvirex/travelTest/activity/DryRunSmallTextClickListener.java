/*
 * Switches the question text to the small size, stored as 1 under "textSize" in the application
 * preferences, and recreates DryRunAnswerActivity to apply it.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.LwgkApplication;

class DryRunSmallTextClickListener implements View.OnClickListener {
    final DryRunAnswerActivity activity;

    DryRunSmallTextClickListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The page, the remaining time and, for a dry-rela run, its elapsed time are written
        // first, because recreate() rebuilds the activity and would lose its in-memory state.
        int current = activity.mRandomSelfViewPager.getCurrentItem();
        activity.preferences.putInt("Random", current);
        activity.preferences.putBoolean("textSize", true);
        activity.preferences.putLong("time", activity.remainingTime);
        if (activity.fromDryRela) {
            activity.preferences.putLong("dryrelaTime" + activity.dryRelaId, activity.dryRelaTime);
        }
        activity.moreMenuPopup.dismiss();
        LwgkApplication.editor.putInt("textSize", 1);
        LwgkApplication.editor.apply();
        activity.recreate();
    }
}
