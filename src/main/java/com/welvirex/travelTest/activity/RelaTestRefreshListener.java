/*
 * Pull-to-refresh reloads the exam list from page 1 with the current filters.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;

import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RelaTestRefreshListener implements OnRefreshListener {

    final RelaTestPaperActivity activity;

    RelaTestRefreshListener(RelaTestPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page is reset even when offline, so a load-more after an offline refresh asks for page
        // 2.
        activity.page = 1;
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.loadExamList(activity.areaId, activity.typeValue, activity.yearValue, activity.page, activity.pageSize);
        } else {
            // No request is made offline, so nothing else would stop the refresh indicator.
            activity.refreshLayout.finishRefresh();
        }
    }
}
