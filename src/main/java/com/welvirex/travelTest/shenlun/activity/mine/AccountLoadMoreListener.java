/*
 * Turns the adapter's load-more request into the next page of AccountActivity's history, using the
 * page counter that the activity holds.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AccountLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final AccountActivity activity;

    AccountLoadMoreListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request, so a list showing page 1 asks for page 2 next.
        activity.page++;
        activity.loadHistory(activity.page);
    }
}
