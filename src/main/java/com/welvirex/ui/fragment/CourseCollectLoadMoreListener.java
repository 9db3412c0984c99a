package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多时的监听器
 */
class CourseCollectLoadMoreListener implements OnLoadMoreListener {
    final CourseCollectFragment fragment;

    CourseCollectLoadMoreListener(CourseCollectFragment courseCollectFragment) {
        fragment = courseCollectFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        //加载更多，请求之后的数据
        // loadCourses advances page only when it sends the request; the handler reads it again
        // to choose between clearing and appending.
        fragment.loadCourses(fragment.page + 1);
    }
}
