/*
 * Closes the AnasycVideoListActivity it was built with when the back view is clicked, by calling
 * finish. Nothing is saved or checked first.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

/**
 * 视频列表返回键监听器
 */

class VideoListBackListener implements View.OnClickListener {
    final AnasycVideoListActivity activity;

    /**
     * 构造方法
     */
    VideoListBackListener(AnasycVideoListActivity activity) {

        // 外部传值
        this.activity = activity;
    }

    /**
     * Function: 点击事件的处理
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
