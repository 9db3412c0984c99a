/*
 * Fetches the next page when the list is pulled up, with the same source choice as pull refresh:
 * loadLikeCourses while dataLoaded is set, otherwise loadAllCourses with the stored filters.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class LoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    final MListenerFragment fragment;

    LoadMoreListener(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // This advances before the network check and is rolled back offline. Pull refresh sets
        // it back to 1.
        fragment.pageIndex++;
        if (NetworkUtils.isNetworkAvailable(fragment.context)) {
            // dataLoaded is set by ListenerPageCallback when the first page came back empty.
            if (fragment.dataLoaded) {
                fragment.loadLikeCourses();
            } else {
                fragment.loadAllCourses(fragment.pageIndex, fragment.priceIndex, fragment.selectedSbtId, fragment.examAreaIndex);
            }
            fragment.noNetLayout.setVisibility(View.GONE);
        } else {
            fragment.pageIndex--;
            fragment.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.net_error);
            // Offline, no request is made and so no callback will arrive, so the load-more spinner
            // is finished here.
            fragment.refreshLayout.finishLoadMore();
        }
    }
}
