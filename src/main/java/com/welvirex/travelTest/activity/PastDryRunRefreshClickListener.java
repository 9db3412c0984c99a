/*
 * Click handler that asks the refresh layout to start refreshing with zero delay, so the refresh
 * listener reloads.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class PastDryRunRefreshClickListener implements View.OnClickListener {
    final PastDryRunActivity activity;

    PastDryRunRefreshClickListener(PastDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mRefresh.autoRefresh(0);
    }
}
