/*
 * Ties a tap to refreshLayout.autoRefresh(0), which starts a refresh with no delay and so runs the
 * layout's registered refresh listener.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ObtainDiamondScrollTopClickListener implements View.OnClickListener {

    private final ObtainDiamondActivity activity;

    ObtainDiamondScrollTopClickListener(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh(0);
    }
}
