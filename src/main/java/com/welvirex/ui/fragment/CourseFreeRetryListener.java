/*
 * Retries loading by firing the refresh layout's refresh with a zero delay, which goes through the
 * registered refresh listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

/**
 * 数据错误点重试按钮时的监听器
 */
class CourseFreeRetryListener implements View.OnClickListener {
    final CourseFreeFragment fragment;

    CourseFreeRetryListener(CourseFreeFragment courseFreeFragment) {
        fragment = courseFreeFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshLayout.autoRefresh(0);
    }
}
