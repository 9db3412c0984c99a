/*
 * Closes the activity's tip dialog when the watched value changes to 2; other values only reach
 * the base handler.
 */
package com.welvirex.cause.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class RealQuestionPageDismissListener extends ValueChangeListener {
    final RealQuestionActivity activity;

    RealQuestionPageDismissListener(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        // The old value is ignored; any change into 2 triggers the dismiss.
        if(newValue == 2) {
            // 隐藏提示框
            activity.tipDialog.dismiss();
        }
    }
}
