/*
 * Restarts the correction list from page 1 on pull-to-refresh, turning load more off so scrolling
 * cannot trigger a next-page request during the reload; MineCatoryRefreshCallback turns it back
 * on.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// 下拉刷新：禁用加载更多，重新从第1页加载
class MineCatoryRefreshListener implements OnRefreshListener {
    private final MineCatoryFragment fragment;

    MineCatoryRefreshListener(MineCatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.adapter.setEnableLoadMore(false);
        fragment.loadPage(fragment.page);
    }
}
