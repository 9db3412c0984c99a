/*
 * Asks RelaTestPaperFragment for the next exam page when the user pulls to load more, using the
 * current area, type and year filters. Offline, it stops the load-more indicator and sends no
 * request.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class RelaTestPaperLoadMoreListener implements OnLoadMoreListener {

    final RelaTestPaperFragment fragment;

    RelaTestPaperLoadMoreListener(RelaTestPaperFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented only when connected, so the page number stays as it was when offline.
        if(NetworkUtils.isConnected(this.fragment.requireActivity())) {
            this.fragment.pageIndex++;
            // Example: going from page 2 to page 3 requests page 3. If that request fails,
            // ExamListCallback sets pageIndex back to 2.
            this.fragment.requestExamList(this.fragment.areaId, this.fragment.typeId, this.fragment.yearId, this.fragment.pageIndex, this.fragment.pageSize);
        } else {
            // Without this call the footer would keep spinning, because no request is sent that
            // could reach onFinish.
            this.fragment.refreshLayout.finishLoadMore();
        }
    }

}
