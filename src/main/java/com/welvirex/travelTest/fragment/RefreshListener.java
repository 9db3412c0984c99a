/*
 * Pull-to-refresh handler for the test paper list: it resets the fragment to the first page and
 * requests that page with the current area, type and year filters.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.NonNull;

import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final RelaTestPaperFragment fragment;

    RefreshListener(RelaTestPaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // 刷新时，页数置为1
        fragment.pageIndex = 1;
        if (NetworkUtils.isNetworkAvailable(fragment.requireActivity())) {
            // 发出查找试卷列表的请求
            fragment.requestExamList(fragment.areaId, fragment.typeId, fragment.yearId, fragment.pageIndex, fragment.pageSize);
        } else {
            // Without a network no request is made, so the refresh indicator is ended here at
            // once.
            fragment.refreshLayout.finishRefresh();
        }
    }
}
