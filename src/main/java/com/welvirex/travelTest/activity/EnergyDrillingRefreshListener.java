/*
 * Handles pull-to-refresh for EnergyDrillingDetail. Online, it loads page 1 and hides the
 * no-network view. Offline, it shows that view, ends the refresh animation and toasts a network
 * error.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class EnergyDrillingRefreshListener implements OnRefreshListener {
    final EnergyDrillingDetail detail;

    EnergyDrillingRefreshListener(EnergyDrillingDetail energyDrillingDetail) {
        detail = energyDrillingDetail;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Resetting before the network check means the next load-more asks for page 2 even after
        // an offline refresh.
        detail.pageNum = 1;
        if (detail.isNetworkAvailable()) {
            detail.loadData(1);
            detail.noNetLayout.setVisibility(View.GONE);
        } else {
            detail.noNetLayout.setVisibility(View.VISIBLE);
            detail.refreshLayout.finishRefresh();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
