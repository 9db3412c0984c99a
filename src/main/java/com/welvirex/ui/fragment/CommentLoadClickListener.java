/*
 * Restarts loading from the empty-list view by triggering the refresh layout's own refresh, so it
 * runs through the registered refresh listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

/**
 * 列表未加载数据时显示的被点击监听器
 */
class CommentLoadClickListener implements View.OnClickListener{
    final CommentFragment fragment;

    CommentLoadClickListener(CommentFragment commentFragment) {
        fragment = commentFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshLayout.autoRefresh();
    }
}
