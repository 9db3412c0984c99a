/*
 * Whenever its picker is dismissed, it changes positionSixImage back to the select_down arrow icon
 * to show the field is closed.
 */
package com.welvirex.travelTest.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.welvirex.R;

class ThirdPickerDismissListener implements OnDismissListener {

    final SimulationExamActivity activity;

    ThirdPickerDismissListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object o) {
        activity.positionSixImage.setBackgroundResource(R.mipmap.select_down);
    }
}
