/*
 * Reloads DryRelaTestFragment from its first page on a pull-down. It clears long-click flags
 * first, as the other list listeners do.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class DryRelaRefreshListener implements OnRefreshListener {
    final DryRelaTestFragment fragment;

    DryRelaRefreshListener(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!(this.fragment.items == null || this.fragment.items.size() <= 0 || this.fragment.items == null || this.fragment.items.size() <= 0)) {
            for (int i = 0; i < this.fragment.items.size(); i++) {
                this.fragment.items.get(i).setLongClick(false);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
        // Setting the page index back to 1 means a later load-more starts again from page 2.
        this.fragment.pageIndex = 1;
        this.fragment.requestData();
        // The header is closed as soon as requestData returns.
        refreshLayout.finishRefresh();
    }
}
