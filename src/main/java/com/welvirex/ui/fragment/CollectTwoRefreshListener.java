/*
 * Reloads the favorites from page 1 when the network is available. Otherwise it shows the
 * no-network layout and a long toast.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CollectTwoRefreshListener implements OnRefreshListener {

    final CollectTwoFragment fragment;

    CollectTwoRefreshListener(CollectTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            // page is reset first so the handler clears the old rows when the reply arrives.
            fragment.page = 1;
            fragment.loadFavorites(fragment.page);
            fragment.noNetLayout.setVisibility(View.GONE);
            return;
        } else {
            // No request runs without a network, so nothing else would end the loading state; both
            // indicators are finished here.
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
            fragment.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showLongToast(R.string.net_error);
            return;
        }
    }

}
