package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多监听
 */
class CoursePayLoadMoreListener implements OnLoadMoreListener {
    final CoursePayFragment fragment;

    CoursePayLoadMoreListener(CoursePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page counter is advanced before the request, so fragment.page already holds the page
        // being fetched.
        fragment.page += 1;
        fragment.loadCourses(fragment.page);
    }
}
