package com.welvirex.travelTest.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 活动刷新的事件监听
 */

class ActiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActiveActivity activity;

    /**
     * 构造方法
     */
    ActiveRefreshListener(ActiveActivity activity) {

        // 外部类的 root 值
        this.activity = activity;
    }

    /**
     * Function: 刷新的事件监听
     */
    @Override
    public void onRefresh() {
        // Every swipe refresh starts again from page 1, which replaces the list.
        activity.page = 1;
        activity.loadAllActivities(activity.page);
    }
}
