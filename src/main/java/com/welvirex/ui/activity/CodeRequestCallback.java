/*
 * Handles the OkHttp reply to a verification-code request made from the logout screen. A failure
 * shows one of two toasts depending on connectivity. A parsed result code of 200 posts
 * CodeSentTask to the UI thread to start the resend countdown, and any other code shows the server
 * message.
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

class CodeRequestCallback implements Callback {
  final LogoutActivity activity;

  CodeRequestCallback(LogoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // A failure while the device is online is reported as a request error; otherwise the user is
    // told to check the network settings.
    if (NetworkUtils.isNetworkAvailable(LwgkApplication.context)) {
      ToastUtils.showToastText("网络请求异常，请稍后重试");
    } else {
      ToastUtils.showToastText("你的网络不给力，请检查网络设置");
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // The body is read once here, and an empty string gives the user no feedback at all.
    String result = response.body().string();
    try {
      if (!TextUtils.isEmpty(result)) {
        CodeBean codeBean = activity.gson.fromJson(result, CodeBean.class);
        if (codeBean.getResultCode() == 200) {
          // OkHttp calls back on a background thread, so the view updates are posted to the UI
          // thread.
          activity.runOnUiThread(new CodeSentTask(this));
        } else {
          activity.showToast(codeBean.getMessage());
        }
      }
    } catch (Exception e) {
      // Any exception thrown while parsing or dispatching is logged and shown as a generic request
      // error.
      LogUtils.log("", e.toString());
      ToastUtils.showToastText("网络请求异常，请稍后重试");
    }
  }
}
