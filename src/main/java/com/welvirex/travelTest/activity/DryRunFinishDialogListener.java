/*
 * Finish dialog callback that, on model 2, stores the day-mode setting, clears the day/night click
 * flag and closes the answer screen.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

class DryRunFinishDialogListener extends ValueChangeListener {
    final DryRunAnswerActivity activity;

    DryRunFinishDialogListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int times, int model) {
        super.onValueChanged(times, model);
        if (model == 2) {
            // The activity's current isDayMode value is written to the shared day-mode key before
            // leaving.
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY,
                    activity.isDayMode, true);
            // The field is reset and then persisted as "DayNightisClickDry", so the saved flag is
            // always false after this path.
            activity.dayNightClicked = false;
            activity.preferences.putBoolean
                    ("DayNightisClickDry", activity.dayNightClicked);
            activity.finish();
        }
    }
}
