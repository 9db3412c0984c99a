/*
 * Pull-to-refresh handler for CurriculumFragment. It resets the shared page counter to 1 and, when
 * the network is available, reloads the first page of orders; otherwise it shows the no-network
 * layout and a toast instead.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CurriculumRefreshListener implements OnRefreshListener {
    final CurriculumFragment fragment;

    CurriculumRefreshListener(CurriculumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        fragment.page = 1;
        boolean isNet = NetworkUtils.isNetworkAvailable(fragment.getContext());
        if (isNet) {
            fragment.loadOrders(fragment.page);
            fragment.mNoNetLayout.setVisibility(View.GONE);
        } else {
            fragment.mNoNetLayout.setVisibility(View.VISIBLE);
            // Both indicators are finished here because no request runs to finish them, which
            // would leave the spinner turning.
            fragment.mRefresh.finishRefresh();
            fragment.mRefresh.finishLoadMore();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
