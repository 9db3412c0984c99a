package com.welvirex.travelTest.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;

class FreshenProblemLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    final FreshenProblemActivity activity;

    FreshenProblemLoadMoreListener(FreshenProblemActivity freshenProblemActivity) {
        this.activity = freshenProblemActivity;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

        // pageIndex moves forward only when the next page is requested, so an offline attempt
        // leaves it as it was.
        if (activity.isNetworkAvailable()) {
            activity.pageIndex++;
            activity.requestRecords(activity.pageIndex);
        } else {
            // Offline, no callback will run, so refreshLayout.h() is called here.
            activity.refreshLayout.finishLoadMore();
            ToastUtil.showLongToast(R.string.net_error);
        }

    }
}
