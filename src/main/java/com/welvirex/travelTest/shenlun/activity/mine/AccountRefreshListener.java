/*
 * On pull-to-refresh, resets AccountActivity to page 1, turns off its adapter's load-more, then
 * calls tintStatusBar.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;

class AccountRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AccountActivity activity;

    AccountRefreshListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.adapter.setEnableLoadMore(false);
        activity.tintStatusBar();
    }
}
