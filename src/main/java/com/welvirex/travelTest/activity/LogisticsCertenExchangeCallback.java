/*
 * Handles the reply to an exchange submission. On "200" it shows a success toast, opens
 * LogisticsDetailsActivity with the returned data and closes this screen. Any other code shows the
 * server message. A parse failure shows a JSON error, and a network error shows the raw response
 * text.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.PracticalityBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

/**
 * 兑换提交回调，成功后跳转物流详情
 */
class LogisticsCertenExchangeCallback implements ResponseCallback {
    final LogisticsCertenActivity activity;

    LogisticsCertenExchangeCallback(LogisticsCertenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // The loading dialog closes first, before any branch can return.
        activity.dismissLoading();
        PracticalityBeen practicalityBeen = JsonStorageUtils.fromJson(response, PracticalityBeen.class);
        if (practicalityBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        if (TextUtils.equals(practicalityBeen.getResultCode(), "200")) {
            ToastUtil.showShortToast("兑换成功");
            //页面跳转
            Intent intent = new Intent();
            intent.setClass(activity, LogisticsDetailsActivity.class);
            // The returned data goes under "mData", the same extra that LogisticsItemClickListener
            // fills with an id string.
            intent.putExtra("mData", practicalityBeen.getData());
            intent.putExtra("from", "form");
            activity.startActivity(intent);
            // Finishing here means that going back from the details screen does not return to the
            // exchange form.
            activity.finish();
        } else {
            ToastUtil.showShortToast(practicalityBeen.getMessage());
        }
    }

    @Override
    public void onError(String response, int errorCode) {
        ToastUtil.showShortToast(response);
        activity.dismissLoading();
    }
}
