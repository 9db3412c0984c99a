/*
 * Requests the next page of the exam list at the bottom of the list; ++page updates the fragment's
 * page before the call, so page 2 follows page 1.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

// 上拉加载更多：页码递增，加载下一页数据
class MineExamLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final MineExamFragment fragment;

    MineExamLoadMoreListener(MineExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadPageIndex(++fragment.page);
    }
}
