/*
 * Pull-to-refresh with a network restarts paging at page 1, so CollectOneHandler clears the list
 * before refilling it. Without a network it sends no request and shows the no-network layout and a
 * net_error toast.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CollectOneRefreshListener implements OnRefreshListener {
    final CollectOneFragment fragment;

    CollectOneRefreshListener(CollectOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            fragment.page = 1;
            fragment.loadFavorites(fragment.page);
            fragment.noNetLayout.setVisibility(View.GONE);
        } else {
            // No request is sent on this path, so no callback will stop the spinners; they are
            // stopped here directly.
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
            fragment.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.net_error);
        }
    }
}
