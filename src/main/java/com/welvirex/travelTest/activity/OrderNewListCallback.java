/*
 * Handles a page of the order list. It always stops both the refresh and load-more indicators
 * first, then parses OrderNewBeen. On "200" with a non-null list, it either replaces
 * activity.orderList (isRefresh 1) or appends to it, then updates the empty view and the adapter.
 * Non-"200" replies show the server message, and network errors keep the current rows.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.OrderNewBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class OrderNewListCallback implements ResponseCallback {

    private final OrderNewActivity activity;
    /**
     * 1 means the page replaces the list; any other value means the page is appended.
     */
    private final int isRefresh;

    OrderNewListCallback(OrderNewActivity activity, int isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(String s) {
        activity.refreshLayout.finishRefresh();
        // Both indicators are stopped, because this callback serves both pull-to-refresh and
        // load-more.
        activity.refreshLayout.finishLoadMore();
        final OrderNewBeen been = JsonStorageUtils.fromJson(s, OrderNewBeen.class);
        if (been == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(been.getResultCode(), "200")) {
            OrderNewBeen.DataBean data = been.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            List<OrderNewBeen.DataBean.ListBean> list = data.getList();
            if (list == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // For example, a refresh that returns 10 rows leaves 10 rows. A following load-more
            // with 10 more rows makes 20, and an empty page adds nothing.
            if (isRefresh == 1) {
                activity.orderList.clear();
                activity.orderList.addAll(list);
            } else {
                activity.orderList.addAll(list);
            }
            // The empty view is updated from the list after it changes, but before the adapter
            // redraws.
            activity.updateEmptyView(activity.orderList);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast(been.getMessage());
            activity.updateEmptyView(activity.orderList);
        }
    }

    @Override
    public void onError(String s, int i) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        // On error the list is left unchanged and only the empty view is rechecked. No toast is
        // shown here.
        activity.updateEmptyView(activity.orderList);
    }
}
