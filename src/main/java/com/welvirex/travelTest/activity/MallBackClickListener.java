/*
 * Click handler that finishes EnergyDrillingMallActivity, closing the mall screen; the clicked
 * view is not inspected.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class MallBackClickListener implements View.OnClickListener {
    final EnergyDrillingMallActivity activity;

    MallBackClickListener(EnergyDrillingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
