/*
 * Handles the reply to the diamond task-list request. It always stops the pull-to-refresh
 * indicator first, then parses ObtainDiamondBeen. On result code "200" with a non-null list, it
 * replaces activity.dataList and notifies the adapter. The empty-state view is updated after both
 * "200" and non-"200" replies.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.ObtainDiamondBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class ObtainDiamondListCallback implements ResponseCallback {

    private final ObtainDiamondActivity activity;

    ObtainDiamondListCallback(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // Finishing the refresh first means the indicator stops even when parsing fails below.
        activity.refreshLayout.finishRefresh();
        final ObtainDiamondBeen been = JsonStorageUtils.fromJson(result, ObtainDiamondBeen.class);
        if (been == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(been.getResultCode(), "200")) {
            List<ObtainDiamondBeen.DataBean> data = been.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            // The list is cleared and refilled in place rather than replaced by a new list, and
            // then the adapter is told the whole data set changed.
            activity.dataList.clear();
            activity.dataList.addAll(data);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast(been.getMessage());
        }
        // This is not reached after the early returns for a parse error or missing data, so in
        // those cases the empty state keeps its last value.
        activity.showEmptyState(activity.dataList);
    }

    @Override
    public void onError(String error, int errorCode) {
        // Network errors stop the indicator and show a toast but leave the list and empty state as
        // they were.
        activity.refreshLayout.finishRefresh();
        ToastUtil.showLongToast(R.string.net_error);
    }
}
