/*
 * Loads the next page of the order list when the user scrolls to the end. It advances
 * activity.pageIndex and requests that page when the network is available. Without a network, it
 * shows the no-network layout, undoes the increment, shows a toast and stops the load-more
 * indicator.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class OrderNewLoadMoreListener implements OnLoadMoreListener {

    private final OrderNewActivity activity;

    OrderNewLoadMoreListener(OrderNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the network check so the request asks for the next page.
        activity.pageIndex++;
        if (activity.isNetworkAvailable()) {
            activity.requestOrderList(activity.pageIndex);
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            activity.noNetLayout.setVisibility(View.VISIBLE);
            // Rolling back keeps the counter on the last loaded page. For example, offline at page
            // 2, the counter goes to 3 and back to 2, so the next try asks for page 3 again.
            activity.pageIndex--;
            ToastUtil.showLongToast(R.string.net_error);
            activity.refreshLayout.finishLoadMore();
        }
    }
}
