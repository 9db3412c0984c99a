/*
 * Handles SmartRefreshLayout's load-more gesture for EnergyDrillingDetail. When online it requests
 * the next page and hides the no-network view. Otherwise it shows that view and ends the
 * animation.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class EnergyDrillingLoadMoreListener implements OnLoadMoreListener {
    final EnergyDrillingDetail detail;

    EnergyDrillingLoadMoreListener(EnergyDrillingDetail energyDrillingDetail) {
        detail = energyDrillingDetail;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // pageNum advances only when the next page is requested, so an offline attempt leaves it
        // as it was.
        if (detail.isNetworkAvailable()) {
            detail.pageNum++;
            // Example: after page 2, pageNum becomes 3 and page 3 is requested; if that request
            // fails, EnergyDrillingCallback lowers pageNum back to 2.
            detail.loadData(detail.pageNum);
            detail.noNetLayout.setVisibility(View.GONE);
        } else {
            detail.noNetLayout.setVisibility(View.VISIBLE);
            // No request is sent here, so the load-more animation has to be ended directly.
            detail.refreshLayout.finishLoadMore();
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
