/*
 * Pull-to-refresh handler for FreshenProblemActivity that restarts paging from page 1 and requests
 * that page. When offline it shows the no-network layout and ends the refresh animation instead.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;

class FreshenProblemRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    final FreshenProblemActivity activity;

    FreshenProblemRefreshListener(FreshenProblemActivity freshenProblemActivity) {
        this.activity = freshenProblemActivity;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

        // pageIndex is reset even when offline, so a following load-more increments it to 2 rather
        // than continuing from the old page.
        activity.pageIndex = 1;
        if (activity.isNetworkAvailable()) {
            activity.requestRecords(1);
            activity.noNetLayout.setVisibility(View.GONE);
        } else {
            activity.noNetLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.finishRefresh();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
