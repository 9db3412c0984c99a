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
        // loadCourses advances the page counter only when it sends the request, so fragment.page
        // then holds the page being fetched.
        fragment.loadCourses(fragment.page + 1);
    }
}
