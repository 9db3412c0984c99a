/*
 * Handles pull-to-refresh on the evaluation list. With a network, pageIndex is reset to 1 so the
 * reply replaces the list, the first page is requested and the no-network layout is hidden.
 * Without one, both indicators are stopped here, because no request callback will stop them, and
 * the no-network layout is shown.
 */
package com.welvirex.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MyEvaluateRefreshListener implements OnRefreshListener {
    final MyEvaluateActivity activity;

    MyEvaluateRefreshListener(MyEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.pageIndex = 1;
            activity.loadComments(activity.pageIndex);
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            activity.noNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
