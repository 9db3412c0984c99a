/*
 * Retries by starting the refresh layout's refresh with a zero delay, which runs the registered
 * refresh listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

/**
 * 数据错误点重试的监听器
 */
class CourseCollectRetryListener implements View.OnClickListener {
    final CourseCollectFragment fragment;

    CourseCollectRetryListener(CourseCollectFragment courseCollectFragment) {
        fragment = courseCollectFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshLayout.autoRefresh(0);
    }
}
