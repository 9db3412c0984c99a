/*
 * Handles pull-to-refresh on ShenlunFragment. When the network is available it shows the content
 * scroll view and reloads. Otherwise it stops both indicators and shows the no-network layout.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ShenlunRefreshListener implements OnRefreshListener {

    final ShenlunFragment fragment;

    ShenlunRefreshListener(ShenlunFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //判断是否有网络，无网络时关闭刷新动画，有网络时切换到有网络布局进行刷新
        if (fragment.isNetworkAvailable()) {
            fragment.mNoNetLayout.setVisibility(View.GONE);
            fragment.noScrollView.setVisibility(View.VISIBLE);
            fragment.loadData();
        } else {
            // Both indicators are stopped because no request is made that could end them.
            fragment.mSwip.finishRefresh();
            fragment.mSwip.finishLoadMore();
            fragment.noScrollView.setVisibility(View.GONE);
            fragment.mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }

}
