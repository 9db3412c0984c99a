package com.welvirex.travelTest.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class TravelRefreshListener implements OnRefreshListener {
    final TravelDataFragment fragment;

    TravelRefreshListener(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // Without a network, the refresh is finished and the no-network layout is shown instead of loading;
        // with a network, that layout is hidden first.
        if (fragment.isNetworkAvailable()) {
            fragment.mNoNetLayout.setVisibility(View.GONE);
            fragment.loadPageData();
        } else {
            refreshLayout.finishRefresh();
            fragment.mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
