/*
 * Pull-to-refresh callback for past challenges, reaching the activity through the refresh listener
 * that created it. On success it ends both spinners and, for code "200", replaces pastList with
 * the returned rows, then updates the empty view and adapter. On error it only ends the spinners.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.PastChallengeBean;

import java.util.List;

class PastChallengeRefreshCallback implements ResponseCallback {
    final PastChallengeRefreshListener parent;

    PastChallengeRefreshCallback(PastChallengeRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String json) {
        parent.activity.mRefresh.finishRefresh();
        parent.activity.mRefresh.finishLoadMore();
        PastChallengeBean bean = parent.activity.gson.fromJson(json, PastChallengeBean.class);
        if (bean.getResultCode().equals("200")) {

            bean.getData().isFlag();
            List<PastChallengeBean.DataBean.ListBean> list = bean.getData().getList();

            parent.activity.pastList.clear();
            parent.activity.pastList.addAll(list);
            parent.activity.updateEmptyView(parent.activity.pastList);
            parent.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error, int code) {
        // Errors leave the current list and pageIndex as they were and show no toast.
        parent.activity.mRefresh.finishRefresh();
        parent.activity.mRefresh.finishLoadMore();
    }
}
