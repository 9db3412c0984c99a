/*
 * Callback for a later page of past mock exams. It ends both spinners, appends the rows to
 * pastList on code "200" or toasts when the page is empty, then updates the empty view, adapter
 * and loading state. On error it steps pageIndex back, ends the spinners and toasts a load
 * failure.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.PastChallengeBean;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class PastDryRunLoadCallback implements ResponseCallback {
    final PastDryRunActivity activity;

    PastDryRunLoadCallback(PastDryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.mRefresh.finishRefresh();
        activity.mRefresh.finishLoadMore();
        PastChallengeBean bean = activity.gson.fromJson(json, PastChallengeBean.class);
        if (bean.getResultCode().equals("200")) {
            List<PastChallengeBean.DataBean.ListBean> list = bean.getData().getList();
            // An empty page adds nothing and leaves pageIndex as it is; only the toast reports it.
            if (list.size() == 0) {
                Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
            } else {
                activity.pastList.addAll(list);
            }
        }
        // updateEmptyView, the adapter notification and dismissLoading run even for a non-"200" code.
        activity.updateEmptyView(activity.pastList);
        activity.adapter.notifyDataSetChanged();
        activity.dismissLoading();
    }

    @Override
    public void onError(String error, int code) {
        // The failed page was never added, so the next pull asks for it again.
        activity.pageIndex--;
        activity.mRefresh.finishRefresh();
        activity.mRefresh.finishLoadMore();
        ToastUtils.showToastMessage(activity, "加载失败");
        activity.dismissLoading();
    }
}
