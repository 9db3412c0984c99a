/*
 * Reports the result of the share request as a toast. Result code "200" gives a fixed success
 * message, any other code gives the server's message, and a failed parse gives the JSON error
 * toast.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class ObtainDiamondShareCallback implements ResponseCallback {

    final ObtainDiamondActivity activity;

    ObtainDiamondShareCallback(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String value) {
        BasicBeen basicBeen = JsonStorageUtils.fromJson(value, BasicBeen.class);

        if (basicBeen == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        if (TextUtils.equals(basicBeen.getResultCode(), "200")) {
            ToastUtil.showShortToast("分享成功");
        } else {
            ToastUtil.showShortToast(basicBeen.getMessage());
        }
    }

    @Override
    public void onError(String value, int code) {
        // A network error shows the error text passed to the callback.
        ToastUtil.showShortToast(value);
    }
}
