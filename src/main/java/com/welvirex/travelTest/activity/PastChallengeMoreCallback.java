/*
 * Callback for a later page of past challenges. It ends both refresh and load-more animations,
 * appends the returned rows to pastList on "200" or toasts when the page is empty, then notifies
 * the adapter and hides loading on every success. On error it steps pageIndex back and shows a
 * failure toast.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.PastChallengeBean;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class PastChallengeMoreCallback implements ResponseCallback {
    final PastChallengeActivity activity;

    PastChallengeMoreCallback(PastChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // Both spinners end before parsing, so they stop even when the code is not "200".
        activity.mRefresh.finishRefresh();
        activity.mRefresh.finishLoadMore();
        PastChallengeBean bean = activity.gson.fromJson(json, PastChallengeBean.class);
        if (bean.getResultCode().equals("200")) {
            List<PastChallengeBean.DataBean.ListBean> list = bean.getData().getList();
            // An empty page keeps pageIndex at its advanced value; only the toast reports it.
            if (list.size() == 0) {
                Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
            } else {
                // New rows go into pastList, the list the adapter shows.
                activity.pastList.addAll(list);
            }
        }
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
