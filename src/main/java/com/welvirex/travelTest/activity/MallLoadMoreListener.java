/*
 * Loads the next mall page when the refresh layout asks for more, but only when the network is
 * available.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class MallLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final EnergyDrillingMallActivity activity;

    MallLoadMoreListener(EnergyDrillingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

        if (activity.isNetworkAvailable()) {
            // page is raised before the request, for example from 2 to 3. loadingMore picks
            // statusType or orderType as the second argument.
            activity.page++;
            if (activity.loadingMore) {
                activity.loadGoods(activity.page, activity.statusType);
            } else {
                activity.loadGoods(activity.page, activity.orderType);
            }

            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            // Offline, page stays unchanged and the load-more animation is stopped so it does not
            // keep spinning.
            activity.noNetLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.finishLoadMore();
        }
    }
}
