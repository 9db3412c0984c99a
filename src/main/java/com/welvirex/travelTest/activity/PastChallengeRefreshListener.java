/*
 * Refresh handler for past challenges. With a network, it hides the no-network layout, resets
 * pageIndex to 1 and posts an empty form to the history list endpoint, handing the reply to
 * PastChallengeRefreshCallback. Without a network, it ends both spinners, shows the no-network
 * layout and a network-error toast.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import okhttp3.FormBody;

class PastChallengeRefreshListener implements OnRefreshListener {
    final PastChallengeActivity activity;

    PastChallengeRefreshListener(PastChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (activity.isNetworkAvailable()) {
            activity.noNetLayout.setVisibility(View.GONE);
            // Resetting to 1 means later load-more calls count on from the first page.
            activity.pageIndex = 1;
            String url = ApiUrls.baseUrl + "acts/history/list";
            FormBody parms = new FormBody.Builder().build();
            HttpClient.getInstance().post(url, new PastChallengeRefreshCallback(this), parms);
        } else {
            activity.mRefresh.finishRefresh();
            activity.mRefresh.finishLoadMore();
            activity.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtils.showToastResId(activity, R.string.net_error);
        }
    }
}
