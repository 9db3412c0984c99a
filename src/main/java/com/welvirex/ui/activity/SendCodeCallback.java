/*
 * OkHttp callback for the request that sends a verification code. A failure shows one of two
 * toasts depending on whether the device is online. A reply with result code 200 is handed to the
 * UI thread through SendCodeResultRunnable.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.bean.CodeBean;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SendCodeCallback implements Callback {
    final FindpwdActivity activity;
    SendCodeCallback(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        if (NetworkUtils.isNetworkConnected(LwgkApplication.context)) {
            ToastUtils.showToastText("网络请求异常，请稍后重试");
        } else {
            ToastUtils.showToastText("你的网络不给力，请检查网络设置");
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once. OkHttp calls onResponse off the main thread, which is
        // why the success path goes through runOnUiThread.
        String jsonResult = response.body().string();
        try {

            if (!TextUtils.isEmpty(jsonResult)) {
                CodeBean codeBean = activity.gson.fromJson(jsonResult, CodeBean.class);

                if (codeBean.getResultCode() == 200) {
                    activity.runOnUiThread(new SendCodeResultRunnable(this, codeBean));
                } else {
                    activity.showToast(codeBean.getMessage());
                }
            }

        } catch (Exception e) {
            // Any exception while parsing or handling the reply, such as a missing field, is only
            // logged.
            LogUtils.log("", e.toString());
        }
    }
}
