/*
 * Callback for the first page of past challenges. It parses the response with the activity's
 * shared Gson instance, refreshes the empty view and adapter from pastList, and shows a
 * load-failure toast on error.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.PastChallengeBean;
import com.welvirex.utils.ToastUtils;

import java.util.List;

/**
 * Load handler: a "200" response replaces pastList. dismissLoading runs on success and on error.
 */
class PastChallengeLoadCallback implements ResponseCallback {
    final PastChallengeActivity activity;

    PastChallengeLoadCallback(PastChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        PastChallengeBean bean = activity.gson.fromJson(json, PastChallengeBean.class);
        // Codes other than "200" leave pastList and the adapter untouched.
        if (bean.getResultCode().equals("200")) {
            bean.getData().isFlag();
            List<PastChallengeBean.DataBean.ListBean> list = bean.getData().getList();
            // Clearing before addAll makes pastList hold exactly the rows in this response.
            activity.pastList.clear();
            activity.pastList.addAll(list);
            // updateEmptyView runs before the adapter is notified and sees the new list.
            activity.updateEmptyView(activity.pastList);
            activity.adapter.notifyDataSetChanged();
        }
        activity.dismissLoading();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.showToastMessage(activity, "加载失败");
        activity.dismissLoading();
    }
}
