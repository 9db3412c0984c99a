/*
 * Loads the next page for DryRelaTestFragment on a pull-up. It clears long-click flags the same
 * way the tap listener does, moves the page index forward and asks the fragment for data.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class DryRelaLoadMoreListener implements OnLoadMoreListener {
    final DryRelaTestFragment fragment;

    DryRelaLoadMoreListener(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!(this.fragment.items == null || this.fragment.items.size() <= 0 || this.fragment.items == null || this.fragment.items.size() <= 0)) {
            for (int i = 0; i < this.fragment.items.size(); i++) {
                this.fragment.items.get(i).setLongClick(false);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
        // The page index goes up by one before the request, so a fragment showing page 2 asks for
        // page 3.
        this.fragment.pageIndex = this.fragment.pageIndex + 1;
        this.fragment.requestData();
        // The footer is closed as soon as requestData returns.
        refreshLayout.finishLoadMore();
    }
}
