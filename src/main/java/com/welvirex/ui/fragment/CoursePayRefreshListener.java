/*
 * Resets CoursePayFragment to page 1 and reloads on refresh, so the handler clears the list before
 * adding the new courses.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CoursePayRefreshListener implements OnRefreshListener {
    final CoursePayFragment fragment;

    CoursePayRefreshListener(CoursePayFragment coursePayFragment) {
        fragment = coursePayFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //刷新数据，从第一页开始的
        fragment.page = 1;
        fragment.loadCourses(fragment.page);
    }
}
