/*
 * Handles the exit choice in the back popup. It dismisses the popup, sets timeLimited, removes the
 * activity from ActivityStack and finishes it. It also records whether a login prompt should show
 * and saves the day-mode flag.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.utils.PreferenceUtils;

class ExitChallengeClickListener implements View.OnClickListener {
    final ChallengeActivity activity;

    ExitChallengeClickListener(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.backPopup.dismiss();
        this.activity.timeLimited = true;
        ActivityStack.finishActivity(this.activity);
        // loginPopwindow is the inverse of the login state: false when logged in, true otherwise.
        if (new AppPreferences(this.activity).isLoggedIn()) {
            this.activity.preferences.putBoolean("loginPopwindow", false);
        } else {
            this.activity.preferences.putBoolean("loginPopwindow", true);
        }
        this.activity.finish();
        // finish() only requests closing, so the activity's fields can still be read and written
        // after it.
        PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, Boolean.valueOf(this.activity.isDayMode), true);
        this.activity.dayNightClicked = false;
        this.activity.preferences.putBoolean("DayNightisClickChall", this.activity.dayNightClicked);
    }
}
