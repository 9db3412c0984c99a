/*
 * Updates the mall header from an account reply that can come in two shapes. If a generic
 * BaseTModel reading finds a String in data, that string goes to the header with mode 1. Otherwise
 * the reply is parsed as MallHandBeen and its stone value goes to the header with mode 2.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.bean.BaseTModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.MallHandBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class MallHandResponseCallback implements ResponseCallback {
    final EnergyDrillingMallActivity activity;

    MallHandResponseCallback(EnergyDrillingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.dismissLoading();
        BaseTModel backStatus = JsonStorageUtils.fromJson(result, BaseTModel.class);
        // The String check runs before any result-code test, so a string data field reaches the
        // header whatever the code is.
        if (backStatus != null && backStatus.getData() instanceof String) {
            if (activity.adapter != null) {
                activity.adapter.updateHeader("" + backStatus.getData(), 1);
            }
            return;
        }
        MallHandBeen bean = JsonStorageUtils.fromJson(result, MallHandBeen.class);
        if (bean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(bean.getResultCode(), "200")) {
            MallHandBeen.DataBean data = bean.getData();
            // A 200 reply with null data leaves the header unchanged and shows nothing.
            if (data != null) {
                if (activity.adapter != null) {
                    activity.adapter.updateHeader("" + data.getStone(), 2);
                }
            }
        } else {
            ToastUtil.showShortToast(bean.getMessage());
        }
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtil.showShortToast(msg);
        activity.dismissLoading();
        // An error whose message is exactly "请先登录" closes the mall screen after the toast.
        if (TextUtils.equals("请先登录", msg)) {
            activity.finish();
        }
    }
}
