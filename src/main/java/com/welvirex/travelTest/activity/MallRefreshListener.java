/*
 * Handles pull-to-refresh on the mall screen. When online, it resets page to 1, reloads account
 * info and loads the first goods page using statusType or orderType, depending on loadingMore.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

class MallRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final EnergyDrillingMallActivity activity;

    MallRefreshListener(EnergyDrillingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (activity.isNetworkAvailable()) {
            activity.page = 1;
            activity.loadAccountInfo();
            if (activity.loadingMore) {
                activity.loadGoods(activity.page, activity.statusType);
            } else {
                activity.loadGoods(activity.page, activity.orderType);
            }
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            activity.noNetLayout.setVisibility(View.VISIBLE);
            // Offline, the no-network layout is shown and the refresh animation is stopped,
            // leaving page and the loaded data untouched.
            activity.refreshLayout.finishRefresh();
        }
    }
}
