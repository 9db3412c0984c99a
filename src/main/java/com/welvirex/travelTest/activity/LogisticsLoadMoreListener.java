package com.welvirex.travelTest.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 物流列表加载更多监听
 */
class LogisticsLoadMoreListener implements OnLoadMoreListener {
    final LogisticsActivity activity;

    LogisticsLoadMoreListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        if (activity.isNetworkAvailable()) {
            // Page is advanced before the request. A failed request rolls it back (see
            // LogisticsListCallback.onError), so the next load-more asks for the same page again.
            activity.page++;
            activity.loadLogistics(activity.page, activity.pageSize);
        } else {
            // When offline, page is left as it was.
            activity.refreshLayout.finishLoadMore();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
