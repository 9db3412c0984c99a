/*
 * Handles the reply for one page of the logistics list: pageIndex 1 replaces logisticsList, and
 * any later page appends to it. Both result paths stop the refresh and load-more indicators and
 * close the loading dialog. On a 200 reply with data the list changes; on other codes the server
 * message is shown. After any parsed reply, the empty view and the adapter are updated.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.LogisticListBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

/**
 * 物流列表 加载回调接口
 */
class LogisticsListCallback implements ResponseCallback {
    final LogisticsActivity activity;

    /**
     * The page this request asked for, fixed when the callback is created, so the reply is handled
     * by its own page even if activity.page changes in the meantime.
     */
    final int pageIndex;

    LogisticsListCallback(LogisticsActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String response) {
        //下拉刷新时去掉加载Dialog
        activity.refreshLayout.finishRefresh();
        // Both indicators are stopped because the reply may answer either a refresh or a
        // load-more.
        activity.refreshLayout.finishLoadMore();
        activity.dismissLoading();
        LogisticListBeen logisticListBeen = JsonStorageUtils.fromJson(response, LogisticListBeen.class);
        // A parse failure returns before updateEmptyView and notifyDataSetChanged.
        if (logisticListBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(logisticListBeen.getResultCode(), "200")) {
            // A 200 reply without a data list keeps the current items.
            if (logisticListBeen.getData() == null || logisticListBeen.getData().getList() == null) {
                ToastUtil.showLongToast(R.string.json_error);
            } else {
                // Page 1 clears the list first: a refresh that returns 3 items over 10 old ones
                // leaves 3, while a page 2 that returns 3 leaves 13.
                if (pageIndex == 1) {
                    activity.logisticsList.clear();//清除数据
                    activity.logisticsList.addAll(logisticListBeen.getData().getList());
                } else {
                    activity.logisticsList.addAll(logisticListBeen.getData().getList());
                }
            }
        } else {
            ToastUtil.showShortToast(logisticListBeen.getMessage());
        }
        // This runs after both the 200 path and the non-200 path.
        activity.updateEmptyView(activity.logisticsList);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String response, int errorCode) {
        // The error path shows no message. A failed later page gives its page number back.
        if (pageIndex > 1) activity.page--;
        activity.dismissLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }
}
