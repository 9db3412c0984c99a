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

        // pageIndex moves forward before the network check, so an offline attempt still advances
        // it by one.
        activity.pageIndex++;
        if (activity.isNetworkAvailable()) {
            activity.requestRecords(activity.pageIndex);
        } else {
            // Offline, no callback will run, so refreshLayout.h() is called here.
            activity.refreshLayout.finishLoadMore();
            ToastUtil.showLongToast(R.string.net_error);
        }

    }
}
