/*
 * Runs on pull-to-refresh of the diamond screen. With a network connection it starts the account
 * and task loads and hides the no-network layout. Without one it stops the indicator at once and
 * shows the no-network layout.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ObtainDiamondRefreshListener implements OnRefreshListener {

    private final ObtainDiamondActivity activity;

    ObtainDiamondRefreshListener(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (activity.isNetworkAvailable()) {
            // finishRefresh is not called on this path, so stopping the indicator is left to the
            // response handling.
            activity.loadAccount();
            activity.loadTasks();
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            activity.refreshLayout.finishRefresh();
            activity.noNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
