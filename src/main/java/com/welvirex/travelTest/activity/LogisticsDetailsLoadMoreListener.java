/*
 * Holds the detail activity for the load-more hook. The handler makes no request and changes no
 * state.
 */
package com.welvirex.travelTest.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LogisticsDetailsLoadMoreListener implements OnLoadMoreListener {
    final LogisticsDetailsActivity activity;

    LogisticsDetailsLoadMoreListener(LogisticsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
