/*
 * OkHttp callback for the registration code request. A failure toasts one of two messages,
 * depending on whether any network is available. A response body is parsed into a CodeBean. Code
 * 200 posts CodeSentRunnable to the UI thread, and any other code toasts the server's message.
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

class RegistSendCodeCallback implements Callback {
    RegistSendCodeCallback(RegistActivity activity)
    {
          this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Distinguishes a failed request on a working connection from having no connectivity at
        // all.
        if(NetworkUtils.isNetworkAvailable(LwgkApplication.appContext)) {
            ToastUtils.showToastText("网络请求异常，请稍后重试");
        }
        else {
            ToastUtils.showToastText("你的网络不给力，请检查网络设置");
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
           // OkHttp calls this on a background thread. The body stream can be read only once, so
           // it is read into a string before parsing.
           String body = response.body().string();

        try {
            if(!TextUtils.isEmpty(body)) {
                CodeBean codeBean = activity.gson.fromJson(body, CodeBean.class);
                if(codeBean.getResultCode() == 200) {
                    // View updates and the countdown start must run on the UI thread, so they are
                    // handed over through runOnUiThread.
                    this.activity.runOnUiThread(new CodeSentRunnable(this));
                } else {
                    this.activity.showToast(codeBean.getMessage());
                }
            }
        }
        catch(Exception e) {
            LogUtils.log("", e.toString());
        }

    }

    final RegistActivity activity;
}
