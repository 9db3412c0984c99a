/*
 * On pull-to-refresh, restarts the ShenlunActivity list at page 1. It empties the list and
 * requests with both flags true so the reply replaces the list.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ShenlunRefreshListener implements OnRefreshListener {

    final ShenlunActivity activity;

    ShenlunRefreshListener(ShenlunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.pageIndex = 1;
        // Load-more stays off until the reply re-enables it, so a footer request cannot race the
        // refresh.
        activity.adapter.setEnableLoadMore(false);
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadData(activity.pageIndex, true, true);
    }
}
