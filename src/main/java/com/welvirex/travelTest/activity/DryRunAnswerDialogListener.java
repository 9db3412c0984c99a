/*
 * Dialog callback for the dry-run answer screen that submits the answers only when the dialog
 * reports model 2.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunAnswerDialogListener extends ValueChangeListener {
    final DryRunAnswerActivity activity;

    DryRunAnswerDialogListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int times, int model) {
        // The superclass handling runs first for every value, and the activity is touched only for
        // model 2.
        super.onValueChanged(times, model);
        if (model == 2) {
            activity.submitAnswers();
        }
    }
}
