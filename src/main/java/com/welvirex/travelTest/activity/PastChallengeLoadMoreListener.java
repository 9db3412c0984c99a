/*
 * Load-more handler that advances the activity's pageIndex by one and requests that page; e.g.
 * from 1 it requests page 2.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class PastChallengeLoadMoreListener implements OnLoadMoreListener {
    final PastChallengeActivity activity;

    PastChallengeLoadMoreListener(PastChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.pageIndex = activity.pageIndex + 1;
        activity.requestPage(activity.pageIndex);
    }
}
