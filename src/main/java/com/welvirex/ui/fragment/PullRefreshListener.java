/*
 * Reloads the first page on pull-down: loadLikeCourses while dataLoaded is set, otherwise
 * loadAllCourses with the stored filter values. Offline, it shows the no-network layout and a
 * toast instead.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class PullRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    final MListenerFragment fragment;

    PullRefreshListener(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // pageIndex is reset even offline, so a later load more continues from page 2.
        fragment.pageIndex = 1;
        if (NetworkUtils.isNetworkAvailable(fragment.context)) {
            fragment.pageIndex = 1;
            if (fragment.dataLoaded) {
                fragment.loadLikeCourses();
            } else {
                fragment.loadAllCourses(fragment.pageIndex, fragment.priceIndex, fragment.selectedSbtId, fragment.examAreaIndex);
            }
            fragment.noNetLayout.setVisibility(View.GONE);
        } else {
            fragment.noNetLayout.setVisibility(View.VISIBLE);
            // Offline, no callback will end the refresh, so it is finished here.
            fragment.refreshLayout.finishRefresh();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
