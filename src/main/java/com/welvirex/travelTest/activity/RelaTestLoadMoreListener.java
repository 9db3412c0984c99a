package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class RelaTestLoadMoreListener implements OnLoadMoreListener {

    final RelaTestPaperActivity activity;

    RelaTestLoadMoreListener(RelaTestPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced only when the network is available, so an offline attempt leaves it as
        // it was.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.page++;
            activity.loadExamList(activity.areaId, activity.typeValue, activity.yearValue, activity.page, activity.pageSize);
        } else {
            activity.refreshLayout.finishLoadMore();
        }

    }
}
