/*
 * Advances CommentFragment's shared page counter by one and requests that page when the user pulls
 * up for more.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多时的监听器
 */
class CommentLoadMoreListener implements OnLoadMoreListener {
    final CommentFragment fragment;

    CommentLoadMoreListener(CommentFragment commentFragment) {
        fragment = commentFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        //加载更多，请求之后的数据
        fragment.page++;
        // The counter is bumped first, so page 1 becomes 2 and loadComments(2) runs.
        fragment.loadComments(fragment.page);
    }
}
