/*
 * Once its picker is dismissed, it puts positionFiveImage back to the select_down arrow icon so
 * the field reads as closed.
 */
package com.welvirex.travelTest.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.welvirex.R;

class SecondPickerDismissListener implements OnDismissListener {

    final SimulationExamActivity activity;

    SecondPickerDismissListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object o) {
        activity.positionFiveImage.setBackgroundResource(R.mipmap.select_down);
    }
}
