/*
 * Pull-to-refresh handler for VideoActivity. When a network is available it reloads from page 1;
 * otherwise it ends the indicators and shows the no-network layout with a long toast.
 */
package com.welvirex.ui.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class VideoRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final VideoActivity activity;

    VideoRefreshListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (NetworkUtils.isNetworkAvailable(activity)){
            // pageNum restarts at 1 here, and load-more counts up from this value.
            activity.pageNum = 1;
            activity.requestVideos(activity.pageNum);
            activity.noNetLayout.setVisibility(View.GONE);
        }else {
            // Both indicators are finished here because the refresh was started but no request
            // will come back to end it.
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            activity.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
