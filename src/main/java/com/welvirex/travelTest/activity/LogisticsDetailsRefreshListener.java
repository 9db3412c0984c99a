/*
 * On pull-to-refresh, resets the detail screen to page 1 and reloads the details when the network
 * is available. When offline, it ends the refresh at once and shows a network error toast.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 物流刷新监听
 */
class LogisticsDetailsRefreshListener implements OnRefreshListener {
    final LogisticsDetailsActivity activity;

    LogisticsDetailsRefreshListener(LogisticsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset even when offline, unlike the list screen's refresh listener.
        activity.page = 1;
        if (activity.isNetworkAvailable()) {
            activity.loadDetails(activity.page);
        } else {
            // No request is sent on this path, so the refresh header must be stopped here.
            activity.refreshLayout.finishRefresh();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
