/*
 * Asks the fragment for the next page when the list scrolls to its end; the prefix ++ advances
 * page first, so page 1 requests page 2.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

// 上拉加载下一页
class MineCatoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final MineCatoryFragment fragment;

    MineCatoryLoadMoreListener(MineCatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadPageIndex(++fragment.page);
    }
}
