/*
 * On click, asks the refresh layout to refresh with zero delay, which fires whatever refresh
 * listener the layout has registered.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class EnergyDrillingClickListener implements View.OnClickListener {
    final EnergyDrillingDetail detail;

    EnergyDrillingClickListener(EnergyDrillingDetail energyDrillingDetail) {
        detail = energyDrillingDetail;
    }

    @Override
    public void onClick(View view) {
        detail.refreshLayout.autoRefresh(0);
    }
}
