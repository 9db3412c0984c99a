/*
 * Listener for the poor-network submit dialog. It reaches the activity through the runnable and
 * its submit callback, and on a value of 2 it saves the day-mode state, clears the click flag and
 * finishes.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

class DryRunNetworkDialogListener extends ValueChangeListener {
    final DryRunNetworkDialogRunnable parent;

    DryRunNetworkDialogListener(DryRunNetworkDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onValueChanged(int position, int times) {
        super.onValueChanged(position, times);
        // Only the second argument is checked, and any other value leaves the activity open.
        if (times == 2) {
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,
                    parent.callback.activity.isDayMode, true);
            // The click flag is cleared in memory and in preferences, matching the other exit
            // paths of the dry-run screen.
            parent.callback.activity.dayNightClicked = false;
            parent.callback.activity.preferences.putBoolean
                    ("DayNightisClickDry", parent.callback.activity.dayNightClicked);
            parent.callback.activity.finish();
        }
    }
}
