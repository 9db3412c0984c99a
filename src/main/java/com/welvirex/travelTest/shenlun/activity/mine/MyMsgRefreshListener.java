/*
 * Handles a pull-to-refresh on MyMsgActivity by setting its page number back to 1 and stopping the
 * refresh spinner.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;

class MyMsgRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyMsgActivity activity;

    MyMsgRefreshListener(MyMsgActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        // With pageNo at 1, the next paged load starts from the first page.
        activity.pageNo = 1;
        // setRefreshing(false) is called only while the spinner is actually showing.
        if (activity.swipeMyMsg.isRefreshing()) {
            activity.swipeMyMsg.setRefreshing(false);
        }
    }
}
