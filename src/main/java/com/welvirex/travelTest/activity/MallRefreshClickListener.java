/*
 * Click handler that starts the refresh layout's refresh with zero delay, so the reload goes
 * through the layout's refresh callback rather than a direct load.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class MallRefreshClickListener implements View.OnClickListener {
    final EnergyDrillingMallActivity activity;

    MallRefreshClickListener(EnergyDrillingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh(0);
    }
}
