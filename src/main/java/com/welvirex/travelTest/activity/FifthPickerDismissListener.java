/*
 * When the picker this listener is attached to is dismissed, it resets positionTwoImage to the
 * select_down arrow icon so the field looks closed again.
 */
package com.welvirex.travelTest.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.welvirex.R;

class FifthPickerDismissListener implements OnDismissListener {

    final SimulationExamActivity activity;

    FifthPickerDismissListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object o) {
        activity.positionTwoImage.setBackgroundResource(R.mipmap.select_down);
    }
}
