/*
 * Closes ExamCorrectMaterialActivity's unsupportedDialog when a watched value changes to 2, after
 * the base class has seen the change.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ExamMaterialDismissListener extends ValueChangeListener {
    final ExamCorrectMaterialActivity activity;

    ExamMaterialDismissListener(ExamCorrectMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        // Any other new value is ignored here.
        if (newValue == 2) {
            activity.unsupportedDialog.dismiss();
        }
    }
}
