/*
 * Each load-more trigger advances ActiveFragment's shared page counter by one and then loads that
 * page, so page 1 becomes 2 and page 2 is fetched.
 */
package com.welvirex.ui.fragment;

import com.welvirex.view.NoNestLoadMoreListView;

/**
 * 加载更多监听
 */
class ActiveLoadMoreListener implements NoNestLoadMoreListView.OnLoadMoreListener {
    final ActiveFragment fragment;

    ActiveLoadMoreListener(ActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page += 1;
        fragment.loadAllActivities(fragment.page);
    }
}
