/*
 * Handles the OkHttp result of the verification-code request from BindAccountInfoActivity. A
 * failed call shows one of two toasts, depending on whether the device has a network. A response
 * body is read once as a string and parsed into a CodeBean. On result code 200,
 * BindCodeSentRunnable is posted through runOnUiThread to start the resend countdown.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.CodeBean;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class BindCodeCallback implements Callback{
    final BindAccountInfoActivity activity;

    BindCodeCallback(BindAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Tells a request error while the network is up apart from having no connectivity at all,
        // so the user gets a matching hint.
        if (NetworkUtils.isNetworkAvailable(LwgkApplication.appContext)) {
            ToastUtils.showToastText("网络请求异常，请稍后重试");
        } else {
            ToastUtils.showToastText("你的网络不给力，请检查网络设置");
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        if (body != null) {
            // ResponseBody.string() consumes the body, so it is read exactly once here.
            String json = body.string();
            if (!TextUtils.isEmpty(json)) {
                try {
                    CodeBean codeBean = activity.gson.fromJson(json, CodeBean.class);
                    // Result codes other than 200 are ignored with no message. View changes for
                    // the success case go through runOnUiThread.
                    if (codeBean.getResultCode() == 200) {
                        activity.runOnUiThread(new BindCodeSentRunnable(BindCodeCallback.this));
                    }
                } catch (JsonSyntaxException e) {
                    activity.showToastRes(R.string.json_error);
                }
            }
        }
    }
}
