/*
 * Restarts CommentFragment's list from page 1 when a refresh is triggered, but only after a
 * network check. With no connection it stops both indicators itself and shows the no-network
 * layout and a toast, without sending a request.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 刷新列表时的监听器
 */
class CommentRefreshListener implements OnRefreshListener {
    final CommentFragment fragment;

    CommentRefreshListener(CommentFragment commentFragment) {
        fragment = commentFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //刷新数据，从第一页开始的
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.noNetLayout.setVisibility(View.GONE);
            fragment.page = 1;
            fragment.loadComments(fragment.page);
        } else {
            //没网取消刷新
            fragment.refreshLayout.finishRefresh();
            // No request is sent on this branch, so no callback would stop the indicators.
            fragment.refreshLayout.finishLoadMore();
            fragment.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast("请检查您的网络是否连接");
        }
    }
}
