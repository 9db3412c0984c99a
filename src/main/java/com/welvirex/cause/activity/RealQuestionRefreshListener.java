package com.welvirex.cause.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

/**
 * Calls submitAnswers on the question activity when the dialog reports value 2; any other value is
 * ignored.
 */
class RealQuestionRefreshListener extends ValueChangeListener {
    final RealQuestionActivity activity;
    RealQuestionRefreshListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (value == 2) {
            activity.submitAnswers();
        }
    }
}
