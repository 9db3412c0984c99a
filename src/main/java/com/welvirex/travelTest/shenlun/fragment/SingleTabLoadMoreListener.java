/*
 * Moves the fragment's pageIndex forward by one, say from 3 to 4, and requests that page with both
 * flags false.
 */
package com.welvirex.travelTest.shenlun.fragment;

// 加载更多监听器：页码自增后请求下一页
class SingleTabLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {

    private final SingleTabFragment fragment;

    SingleTabLoadMoreListener(SingleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载下一页
        fragment.pageIndex++;
        fragment.loadItems(fragment.pageIndex, false, false);
    }
}
