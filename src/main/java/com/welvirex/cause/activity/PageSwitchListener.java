package com.welvirex.cause.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

/**
 * Passes each value change to the base listener, then calls submitAnswers when the value is 2.
 */
class PageSwitchListener extends ValueChangeListener {
    final CauseRandomActivity activity;

    PageSwitchListener(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int position, int value) {
        // The base handling runs first, before any submission starts.
        super.onValueChanged(position, value);
        if (value == 2) {
            activity.submitAnswers();
        }
    }
}
