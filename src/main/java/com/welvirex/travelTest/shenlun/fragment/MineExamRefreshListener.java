/*
 * Reloads the exam list from page 1 on pull-to-refresh, with load more disabled first so a scroll
 * to the bottom cannot advance page while the first page is fetched.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// 下拉刷新：页码重置为1，禁用加载更多，加载第1页数据
class MineExamRefreshListener implements OnRefreshListener {
    private final MineExamFragment fragment;

    MineExamRefreshListener(MineExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.page = 1;
        fragment.adapter.setEnableLoadMore(false);
        fragment.loadPage(fragment.page);
    }
}
