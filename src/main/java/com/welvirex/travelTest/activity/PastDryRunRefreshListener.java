/*
 * Refresh handler for past mock exams. It resets pageIndex to 1; with a network it hides the
 * no-network layout, picks the history endpoint and posts the page number to it, passing the reply
 * to PastDryRunRefreshCallback. Without a network it shows the no-network layout, ends both
 * spinners and toasts a network error.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.NonNull;
import android.view.View;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.shenlun.config.ShenlunUrls;
import com.welvirex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import okhttp3.FormBody;

class PastDryRunRefreshListener implements OnRefreshListener {
    final PastDryRunActivity activity;

    /**
     * 联网地址
     */
    String url = "";

    PastDryRunRefreshListener(PastDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is reset before the network check, so it is 1 on both paths.
        activity.pageIndex = 1;
        if (activity.isNetworkAvailable()) {
            activity.mNoNetLayout.setVisibility(View.GONE);
            // A position equal to STATE_IDLE selects the base API host and any other position the
            // ShenlunUrls host; both use the same mocks/historyV1 path.
            if (activity.position == AppConfig.STATE_IDLE.intValue()) {
                url = ApiUrls.baseUrl + "mocks/historyV1";
            } else {
                url = ShenlunUrls.ARGUMENTATION_BASE_URL + "mocks/historyV1";
            }
            // In CATEGORY_XINGCE sort mode, download mode CATEGORY_NONE or CATEGORY_SHENLUN
            // replaces that choice with a fixed history URL; other download modes keep the
            // host-based URL.
            if (activity.sortMode == AppConfig.CATEGORY_XINGCE) {
                if (activity.downloadMode == AppConfig.CATEGORY_NONE) {
                    url = ApiUrls.HISTORY_NONE_URL;
                } else if (activity.downloadMode == AppConfig.CATEGORY_SHENLUN) {
                    url = ApiUrls.HISTORY_SHENLUN_URL;
                }
            }
            // pageIndex is the only form field, and it is always "1" on this path.
            FormBody parms = new FormBody.Builder().add("pageIndex", activity.pageIndex + "").build();
            HttpClient.getInstance().post(url, new PastDryRunRefreshCallback(this), parms);
        } else {
            //断网情况处理
            activity.mNoNetLayout.setVisibility(View.VISIBLE);
            activity.mRefresh.finishRefresh();
            activity.mRefresh.finishLoadMore();
            ToastUtils.showToastResId(activity, R.string.net_error);
        }
    }
}
