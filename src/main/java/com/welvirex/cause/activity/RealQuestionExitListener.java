/*
 * On dialog value 2, stores the day-mode flag, resets and stores the night-click flag, and
 * finishes the activity without saving page or time.
 */
package com.welvirex.cause.activity;

import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionExitListener extends ValueChangeListener {
    final RealQuestionActivity activity;

    RealQuestionExitListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (value == 2) {
            PreferenceUtils.put(PrefKeys.KEY_WHITE_DAY, activity.isDayMode,
                    false);
            // 夜间模式Key值
            activity.isDryNightClicked = false;
            // The flag is set to false before it is stored, so this key always reads false after
            // this exit path.
            PreferenceUtils.put("DayNightisClickDry",
                    activity.isDryNightClicked, false);
            activity.finish();
        }
    }
}
