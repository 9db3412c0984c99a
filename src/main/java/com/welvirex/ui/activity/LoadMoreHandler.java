/*
 * When the list reaches its end, increments activity.pageNum and requests that page;
 * CommentListCallback then appends the results because the page is no longer 1.
 */
package com.welvirex.ui.activity;

import com.welvirex.view.LoadMoreListView;

class LoadMoreHandler implements LoadMoreListView.OnLoadMoreListener {
    final OtherDetailsActivity activity;

    LoadMoreHandler(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.loadComments(activity.pageNum);
    }
}
