/*
 * Callback that appends a page of past mock exams to pastList on code "200". On every success it
 * then notifies the adapter, hides loading and refreshes the empty view; on error it only hides
 * loading. It leaves the refresh spinners and pageIndex alone in both cases.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.PastChallengeBean;

import java.util.List;

class PastDryRunMoreCallback implements ResponseCallback {
    final PastDryRunActivity activity;

    PastDryRunMoreCallback(PastDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        PastChallengeBean bean = activity.gson.fromJson(json, PastChallengeBean.class);
        if (bean.getResultCode().equals("200")) {
            if (bean.getData() != null) {
                bean.getData().isFlag();
            }
            List<PastChallengeBean.DataBean.ListBean> list = bean.getData().getList();
            activity.pastList.addAll(list);
        }
        activity.adapter.notifyDataSetChanged();
        activity.dismissLoading();
        activity.updateEmptyView(activity.pastList);
    }

    @Override
    public void onError(String error, int code) {
        activity.dismissLoading();
    }
}
