/*
 * Refresh callback for past mock exams, reaching the activity through the refresh listener that
 * created it. Unless the activity is finishing, success ends both spinners and, on code "200",
 * replaces pastList with the returned rows. Errors end the spinners and toast the error text.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.PastChallengeBean;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class PastDryRunRefreshCallback implements ResponseCallback {
    final PastDryRunRefreshListener parent;

    PastDryRunRefreshCallback(PastDryRunRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String json) {
        // Skipping all work while the activity is finishing keeps a late response from touching a
        // closing screen's views.
        if (parent.activity.isFinishing()) return;
        parent.activity.mRefresh.finishRefresh();
        parent.activity.mRefresh.finishLoadMore();
        PastChallengeBean bean = parent.activity.gson.fromJson(json, PastChallengeBean.class);
        if (bean.getResultCode().equals("200")) {

            if (bean.getData() != null) {
                bean.getData().isFlag();
            }
            List<PastChallengeBean.DataBean.ListBean> list = bean.getData().getList();
            // Clear then addAll makes pastList match the first page exactly, dropping any rows
            // added earlier by load-more.
            parent.activity.pastList.clear();
            parent.activity.pastList.addAll(list);
        }
        // The adapter is notified before updateEmptyView, on every success, including non-"200" codes.
        parent.activity.adapter.notifyDataSetChanged();
        parent.activity.updateEmptyView(parent.activity.pastList);
    }

    @Override
    public void onError(String error, int code) {
        // The same finishing check guards the error path, so no toast appears on a closing screen.
        if (parent.activity.isFinishing()) return;
        parent.activity.mRefresh.finishRefresh();
        parent.activity.mRefresh.finishLoadMore();
        ToastUtil.showShortToast(error);
    }
}
