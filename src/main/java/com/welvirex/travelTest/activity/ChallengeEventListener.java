/*
 * Listens for value changes through ValueChangeListener. When the new value is 2, it finishes
 * ChallengeActivity, stores the current day-mode flag under KEY_WHITE_DAY and clears the saved
 * day/night-clicked flag.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

class ChallengeEventListener extends ValueChangeListener {
    final ChallengeActivity activity;

    ChallengeEventListener(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        // Any other new value does nothing beyond the superclass call.
        if (newValue == 2) {
            this.activity.finish();
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, Boolean.valueOf(this.activity.isDayMode), true);
            this.activity.dayNightClicked = false;
            this.activity.preferences.putBoolean("DayNightisClickChall", this.activity.dayNightClicked);
        }
    }
}
