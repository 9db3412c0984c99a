/*
 * Handles pull-to-refresh on MultiFragment: it resets the page to 1 and reloads exams with the
 * current filters when a network is available.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.support.annotation.NonNull;

import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 文件描述：下拉刷新监听
 */
class MultiRefreshListener implements OnRefreshListener {
    final MultiFragment fragment;

    MultiRefreshListener(MultiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 重新加载数据
        fragment.pageIndex = 1;
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.loadExams(fragment.areaId, fragment.typeValue, fragment.yearValue,
                    fragment.pageIndex, fragment.pageSize);
        } else {
            // With no network no request is sent, so nothing else would end the refresh and the
            // spinner is stopped here; pageIndex stays at 1.
            fragment.refreshLayout.finishRefresh();
        }
    }
}
