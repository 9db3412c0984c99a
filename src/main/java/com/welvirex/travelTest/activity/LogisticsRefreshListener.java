/*
 * On pull-to-refresh of the logistics list, resets the page to 1 and asks for the first page with
 * the activity's page size when the network is available. When offline, it ends the refresh and
 * shows a network error toast.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 物流列表刷新监听类
 */
class LogisticsRefreshListener implements OnRefreshListener {
    final LogisticsActivity activity;

    LogisticsRefreshListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (activity.isNetworkAvailable()) {
            // The page is reset only when a request is sent, so when offline the counter keeps its
            // value and a later load-more continues from it.
            activity.page = 1;
            activity.loadLogistics(activity.page, activity.pageSize);
        } else {
            // No request is sent on this path, so the refresh header must be stopped here.
            activity.refreshLayout.finishRefresh();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
