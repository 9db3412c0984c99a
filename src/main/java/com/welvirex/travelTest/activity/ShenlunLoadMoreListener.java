/*
 * Fetches the next ShenlunActivity page when the adapter asks. pageIndex goes up first, and
 * loadData with both flags false appends the result.
 */
package com.welvirex.travelTest.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

class ShenlunLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final ShenlunActivity activity;

    ShenlunLoadMoreListener(ShenlunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.pageIndex++;
        activity.loadData(activity.pageIndex, false, false);
    }
}
