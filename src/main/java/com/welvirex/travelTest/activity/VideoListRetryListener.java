/*
 * Retries the video list request on click by calling loadData again with whatever pageIndex the
 * activity already holds.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * 视频列表重试监听器
 */

class VideoListRetryListener implements View.OnClickListener {
    final AnasycVideoListActivity activity;

    /**
     * 构造方法
     */
    VideoListRetryListener(AnasycVideoListActivity activity) {

        // 外部传值
        this.activity = activity;
    }

    /**
     * Function: 重试的按钮点击事件
     */
    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
