/*
 * Handles the reply to a problem-list page request for FreshenProblemActivity by writing straight
 * into the activity's shared fields: problemBean, problemList, adapter, footerText and pageIndex.
 * On success the JSON is parsed into FreshenProblemBeen. For result code "200" the page is merged
 * into problemList: a load mode of 1 replaces the list and any other value appends to it. On
 * failure a later page's pageIndex is rolled back, and the no-network layout is shown only for the
 * first page. In every path the refresh layout's pull-down and load-more animations are ended.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.adapter.FreshenProblemAdapter;
import com.welvirex.travelTest.been.FreshenProblemBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class FreshenProblemLoadCallback implements ResponseCallback {

    final FreshenProblemActivity activity;

    final int loadMode;

    FreshenProblemLoadCallback(FreshenProblemActivity freshenProblemActivity,
            int loadMode) {
        this.activity = freshenProblemActivity;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(String s) {

        // Both animations are stopped before parsing, so the indicator ends even when the body is
        // unreadable and the method returns early.
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
        }
        activity.problemBean = JsonStorageUtils.fromJson(s, FreshenProblemBeen.class);
        if (activity.problemBean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(activity.problemBean.getResultCode(), "200")) {
            if (activity.problemBean.getData() == null || activity.problemBean.getData().getList() == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // Page 1 replaces the list, later pages are appended
            if (loadMode == 1) {
                activity.problemList.clear();
                activity.problemList.addAll(activity.problemBean.getData().getList());
                activity.footerText.setVisibility(View.GONE);
            } else {
                activity.problemList.addAll(activity.problemBean.getData().getList());
                // An empty later page leaves the list as it was and reveals the footer; e.g.
                // appending 0 rows to 40 keeps 40 rows and shows footerText.
                if (activity.problemBean.getData().getList().size() == 0) {
                    activity.footerText.setVisibility(View.VISIBLE);
                } else {
                    activity.footerText.setVisibility(View.GONE);
                }
            }
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            } else {
                // The new adapter wraps problemList itself, so later clear/addAll calls followed
                // by notifyDataSetChanged show through it.
                activity.adapter = new FreshenProblemAdapter(activity.problemList, activity);
            }
            activity.updateEmptyState(activity.problemList);
        } else {
            ToastUtil.showShortToast(activity.problemBean.getMessage());
            activity.updateEmptyState(activity.problemList);
        }
    }

    @Override
    public void onError(String s, int i) {

        // A failed later page gives its page number back, so the next load-more asks for it again.
        if (loadMode > 1) activity.pageIndex--;
        ToastUtil.showLongToast(R.string.net_error);
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
        }
        // Only a failed first page brings up noNetLayout; a failed later page keeps the rows
        // already on screen.
        if (loadMode == 1) {
            activity.noNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
