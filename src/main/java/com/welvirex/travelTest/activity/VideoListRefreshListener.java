/*
 * Restarts the video list from page 1 on pull-to-refresh. loadData is called after the reset, and
 * the refresh indicator is ended as soon as loadData returns rather than when the response
 * arrives.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 视频列表刷新的监听器
 */

class VideoListRefreshListener implements OnRefreshListener {
    final AnasycVideoListActivity activity;

    /**
     * 构造方法
     */
    VideoListRefreshListener(AnasycVideoListActivity activity) {

        // 外部类的 root 值
        this.activity = activity;
    }

    /**
     * Function: 刷新页面的 Listener
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        activity.pageIndex = 1;     //初始值为1
        activity.loadData();
        refreshLayout.finishRefresh();
    }
}
