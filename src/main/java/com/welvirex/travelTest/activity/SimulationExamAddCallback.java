/*
 * Handles the reply to adding a simulation exam and first closes the loading dialog. A network
 * error or unparseable body shows a failure toast, resultCode "200" shows a success toast and
 * finishes the activity, and any other code shows the server's message.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.BasicBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class SimulationExamAddCallback implements ResponseCallback {

    final SimulationExamActivity activity;

    SimulationExamAddCallback(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        activity.dismissLoading();
        BasicBeen basicBeen = JsonStorageUtils.fromJson(msg, BasicBeen.class);
        if (basicBeen == null) {
            ToastUtil.showShortToast("添加失败");
            return;
        }
        // TextUtils.equals also accepts a null resultCode and treats it as not 200.
        if (TextUtils.equals(basicBeen.getResultCode(), "200")) {
            ToastUtil.showShortToast("添加成功");
            activity.finish();
        } else {
            ToastUtil.showShortToast(basicBeen.getMessage());
        }
    }

    @Override
    public void onError(String msg, int code) {
        activity.dismissLoading();
        ToastUtil.showShortToast("添加失败");
    }
}
