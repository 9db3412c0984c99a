/*
 * On dismissal of its picker, it restores positionOneImage to the select_down arrow icon, marking
 * the field as no longer open.
 */
package com.welvirex.travelTest.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.welvirex.R;

class FourthPickerDismissListener implements OnDismissListener {

    final SimulationExamActivity activity;

    FourthPickerDismissListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(Object o) {
        activity.positionOneImage.setBackgroundResource(R.mipmap.select_down);
    }
}
