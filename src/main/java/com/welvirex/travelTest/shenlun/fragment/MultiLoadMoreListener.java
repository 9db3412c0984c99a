package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 文件描述：上拉加载更多
 */
class MultiLoadMoreListener implements OnLoadMoreListener {
    final MultiFragment fragment;

    MultiLoadMoreListener(MultiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requests the page after pageIndex with the current area, type and year filters.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多数据
        fragment.pageIndex++;
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.loadExams(fragment.areaId, fragment.typeValue, fragment.yearValue,
                    fragment.pageIndex, fragment.pageSize);
        } else {
            // With no network the page index is restored, the load-more spinner is stopped and no request is sent.
            fragment.pageIndex--;
            fragment.refreshLayout.finishLoadMore();
        }
    }
}
