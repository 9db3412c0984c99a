/*
 * OkHttp callback for the SMS send-code request. A failure shows a toast chosen by current
 * connectivity and re-enables the send button. A response is parsed into CodeBean, and a Runnable
 * is posted to the UI thread: ChangeAccountCountdownEnableTask for result code 200,
 * ChangeAccountSendCodeFailTask for any other code, and ChangeAccountSendCodeJsonErrorTask when
 * reading or parsing throws. Those tasks read activity and isPhone from this object, which is why
 * both fields are package-visible.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.bean.CodeBean;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ChangeAccountSendCodeHttpCallback implements Callback {
    final ChangeAccountActivity activity;
    /**
     * True for the new-phone form and false for the current-phone form. It decides which button
     * and countdown every posted task touches.
     */
    final boolean isPhone;

    ChangeAccountSendCodeHttpCallback(ChangeAccountActivity activity, boolean isPhone) {
        this.activity = activity;
        this.isPhone = isPhone;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Connectivity is checked at failure time, so the toast tells a failed request apart from
        // having no network at all.
        if (NetworkUtils.isNetworkAvailable(LwgkApplication.appContext)) {
            ToastUtils.showToastText("\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        } else {
            ToastUtils.showToastText("\u4f60\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
        // Re-enables the button that was disabled before the request, so the user can retry. This
        // runs on the OkHttp thread, so the view is changed on the UI thread like the other outcomes.
        ThreadUtils.runOnUiThread(() -> {
            if (isPhone) {
                activity.newSendButton.setClickable(true);
            } else {
                activity.sendButton.setClickable(true);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on the OkHttp thread. An empty body posts no task at all.
        String json = response.body().string();
        try {
            if (!TextUtils.isEmpty(json)) {
                CodeBean bean = activity.gson.fromJson(json, CodeBean.class);
                if (bean.getResultCode() == 200) {
                    ThreadUtils.runOnUiThread(new ChangeAccountCountdownEnableTask(this));
                }
                else {
                    ThreadUtils.runOnUiThread(new ChangeAccountSendCodeFailTask(this, bean));
                }
            }
        } catch (Exception e) {
            // Any exception raised while parsing or reading the bean ends up here, not only JSON
            // syntax errors.
            ThreadUtils.runOnUiThread(new ChangeAccountSendCodeJsonErrorTask(this));
        }
    }
}
