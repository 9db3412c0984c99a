/*
 * Handles the reply to a receive request made from ExchangeLogisticActivity. It hides the loading
 * indicator and parses the JSON into PracticalityBeen. On result code 200 it shows a success
 * toast, opens LogisticsDetailsActivity with the returned data and from set to ab, and finishes
 * the activity. Any other code shows the server's message and keeps the screen open.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.PracticalityBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class ReceiveLogisticsCallback implements ResponseCallback {
    final ExchangeLogisticActivity activity;
    ReceiveLogisticsCallback(ExchangeLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.dismissLoading();
        PracticalityBeen mData = JsonStorageUtils.fromJson(response, PracticalityBeen.class);
        if (mData != null) {
            String resultCode = mData.getResultCode();
            if (TextUtils.equals(resultCode, "200")) {
                ToastUtil.showShortToast("领取成功");
                Intent intent = new Intent();
                intent.setClass(activity, LogisticsDetailsActivity.class);
                intent.putExtra("mData", mData.getData());
                intent.putExtra("from", "ab");
                activity.startActivity(intent);
                activity.finish();
            } else {
                ToastUtil.showShortToast(mData.getMessage());
            }
        } else {
            // Unparseable JSON shows the generic JSON error toast instead.
            ToastUtil.showLongToast(R.string.json_error);
        }
    }

    @Override
    public void onError(String response, int code) {
        // A network failure shows the generic network error and also hides the loading indicator.
        ToastUtil.showLongToast(R.string.net_error);
        activity.dismissLoading();
    }
}
