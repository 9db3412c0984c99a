/*
 * Reloads the order list from its first page on pull-to-refresh. With a network it requests page 1
 * and hides the no-network layout. Without one it shows that layout, stops the refresh indicator
 * at once and shows a toast.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class OrderNewRefreshListener implements OnRefreshListener {

    private final OrderNewActivity activity;

    OrderNewRefreshListener(OrderNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The counter is reset even when offline, so a later load-more continues from page 2.
        activity.pageIndex = 1;
        if (activity.isNetworkAvailable()) {
            activity.requestOrderList(activity.pageIndex);
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            activity.noNetLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.finishRefresh();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
