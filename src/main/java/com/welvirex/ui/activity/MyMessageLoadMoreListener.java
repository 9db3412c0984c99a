/*
 * Requests the next message page when the list reaches its end. page is raised before
 * loadMessages, so MyMessageCallback receives the new number, e.g. 2 after 1.
 */
package com.welvirex.ui.activity;

import com.welvirex.view.LoadMoreListView;

class MyMessageLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final MyMessageActivity activity;

    MyMessageLoadMoreListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.loadMessages(activity.page);
    }
}
