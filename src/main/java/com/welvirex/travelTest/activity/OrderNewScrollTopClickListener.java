/*
 * Ties a tap to refreshLayout.autoRefresh(0), which starts a refresh with no delay and so runs the
 * layout's refresh listener to reload page 1.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class OrderNewScrollTopClickListener implements View.OnClickListener {

    private final OrderNewActivity activity;

    OrderNewScrollTopClickListener(OrderNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh(0);
    }
}
