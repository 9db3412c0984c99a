/*
 * Handles pull-to-refresh on the high-score list. With a connection it reloads from page 1 with
 * the current filters. Without one it shows the no-network view and a long toast.
 */
package com.welvirex.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final HighScoreDataActivity activity;
    RefreshListener(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (NetworkUtils.isNetworkConnected(activity)) {
            activity.pageNo = 1;
            activity.loadData(activity.pageNo, activity.subjectIndex, activity.areaIndex, activity.url, false);
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            // No request is made in this branch, so the refresh and load-more animations are ended
            // directly; otherwise they would keep spinning.
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            activity.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
