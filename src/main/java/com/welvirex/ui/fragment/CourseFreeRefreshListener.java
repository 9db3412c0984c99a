/*
 * Reloads CourseFreeFragment from page 1 on refresh. The reset comes first so the handler replaces
 * the course list instead of appending to it.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 注册刷新监听器
 */
class CourseFreeRefreshListener implements OnRefreshListener {
    final CourseFreeFragment fragment;

    CourseFreeRefreshListener(CourseFreeFragment courseFreeFragment) {
        fragment = courseFreeFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //刷新数据，从第一页开始的
        fragment.page = 1;
        fragment.loadCourses(fragment.page);
    }
}
