/*
 * Loads the next page of the video list. pageIndex is incremented before loadData, so the request
 * asks for the following page, for example page 2 after page 1. finishLoadMore is called as soon
 * as loadData returns, not from the response.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 视频列表加载更多监听器
 */

class VideoListLoadMoreListener implements OnLoadMoreListener {
    final AnasycVideoListActivity activity;

    /**
     * 构造方法
     */
    VideoListLoadMoreListener(AnasycVideoListActivity activity) {

        // 外部类的 root 值
        this.activity = activity;
    }

    /**
     * Function: 加载的更多按钮的监听
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.pageIndex++;
        activity.loadData();
        refreshLayout.finishLoadMore();
    }
}
