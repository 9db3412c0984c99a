/*
 * When its picker is dismissed, it sets positionFourImage back to the select_down arrow icon so
 * the field shows as closed.
 */
package com.welvirex.travelTest.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.welvirex.R;

class FirstPickerDismissListener implements OnDismissListener {

    final SimulationExamActivity activity;

    FirstPickerDismissListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object o) {
        activity.positionFourImage.setBackgroundResource(R.mipmap.select_down);
    }
}
