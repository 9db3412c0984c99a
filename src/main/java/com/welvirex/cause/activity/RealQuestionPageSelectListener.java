/*
 * When the watched value becomes 2, saves the timer's elapsed time for this dryRelaId and then
 * submits the answers of RealQuestionActivity.
 */
package com.welvirex.cause.activity;

import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.PreferenceUtils;

class RealQuestionPageSelectListener extends ValueChangeListener {
    final RealQuestionActivity activity;

    RealQuestionPageSelectListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        if(newValue == 2) {
            // Time is stored before submitAnswers(), so the saved value reflects the moment of
            // submission.
            PreferenceUtils.put(PrefKeys.KEY_QEAL_TIME + activity.dryRelaId, activity.timer.getElapsed(), false);
            activity.submitAnswers();
        }
    }
}
