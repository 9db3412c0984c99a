/*
 * Handles the server reply to a password change. On a "200" result it shows a toast, reads the
 * stored phone, clears the user data, and opens LoginActivity with that phone in the "phone" extra
 * before finishing. Other codes show the server message, malformed JSON shows json_error, and
 * transport errors show the error text.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CheckCodeBean;
import com.welvirex.session.AppPreferences;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class ChangePasswordSubmitCallback implements ResponseCallback {
    private final ChangePasswordActivity activity;

    ChangePasswordSubmitCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        try {
            if (!TextUtils.isEmpty(content)) {
                // Result codes are compared as strings, so only the exact text "200" counts as
                // success.
                CheckCodeBean bean = activity.gson.fromJson(content, CheckCodeBean.class);
                if (bean.getResultCode().equals("200")) {
                    ToastUtils.showToastMessage(activity, "\u5bc6\u7801\u4fee\u6539\u6210\u529f\u8bf7\u91cd\u65b0\u767b\u5f55");
                    AppPreferences prefs = new AppPreferences(activity);
                    // The phone is read before clearUserData, so the value passed on is the one
                    // stored before clearing.
                    String phone = prefs.getPhone();
                    prefs.clearUserData();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("phone", phone);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showToast(bean.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        activity.showToast(errorMessage);
    }
}
