/*
 * Fills MyWealActivity's voucher list from the server reply. The refresh and load-more indicators
 * and the loading view are ended first, in both onSuccess and onError. On a "200" result the list
 * is rebuilt as usable vouchers followed by stale ones, with the first stale entry flagged by
 * setShow(true). The no-data layout is shown only when both groups are empty.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.WealTwoBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class MyWealCallback implements ResponseCallback {
    final MyWealActivity activity;

    MyWealCallback(MyWealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.hideLoading();
        try {
            if (!TextUtils.isEmpty(result)) {
                WealTwoBean wealBean = activity.gson.fromJson(result, WealTwoBean.class);
                if (wealBean.getResultCode().equals("200")) {
                    WealTwoBean.DataBean data = wealBean.getData();
                    List<WealTwoBean.DataBean.NormalVouchersBean> normalVouchers =
                            data.getNormalVouchers();
                    List<WealTwoBean.DataBean.NormalVouchersBean> staleVouchers =
                            data.getStaleVouchers();
                    if (staleVouchers.size() != 0) {
                        // Only index 0 of the stale group is flagged; with 3 stale vouchers,
                        // entries 1 and 2 keep their parsed value.
                        staleVouchers.get(0).setShow(true);
                    }
                    if (activity.vouchers.size() != 0) {
                        // Cleared so that a reload replaces the list instead of adding to it. With
                        // 2 normal and 3 stale vouchers, the list ends with 5 entries: normal at
                        // 0–1 and stale at 2–4.
                        activity.vouchers.clear();
                    }
                    activity.vouchers.addAll(0, normalVouchers);
                    activity.vouchers.addAll(staleVouchers);
                    // The size is checked after both groups are added, so the no-data layout shows
                    // only when both are empty.
                    if (activity.vouchers.size() == 0) {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.GONE);
                    }
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorType) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.hideLoading();
        activity.showToast(message);
    }
}
