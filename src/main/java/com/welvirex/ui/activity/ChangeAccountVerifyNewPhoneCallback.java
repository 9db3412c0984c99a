/*
 * Handles the server reply to the final step of changing the account phone. A "200" result clears
 * the stored user data, opens LoginActivity with the new number in the "phone" extra, and finishes
 * this screen. Other codes show the server message, malformed JSON shows json_error, and network
 * errors show the error text as given.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CheckCodeBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class ChangeAccountVerifyNewPhoneCallback implements ResponseCallback {
    private final ChangeAccountActivity activity;

    ChangeAccountVerifyNewPhoneCallback(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        try {
            if (!TextUtils.isEmpty(content)) {
                CheckCodeBean bean = activity.gson.fromJson(content, CheckCodeBean.class);
                // The result code is compared as a string, so it must be exactly "200".
                if (bean.getResultCode().equals("200")) {
                    ToastUtils.showToastMessage(activity, "\u8d26\u53f7\u4fee\u6539\u6210\u529f\u8bf7\u91cd\u65b0\u767b\u9646");
                    activity.accountHelper.clearUserData();
                    // The new number is read again from the form field after the user data is
                    // cleared.
                    String newPhone = activity.newPhoneEdit.getText().toString().trim();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("phone", newPhone);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ToastUtils.showToastMessage(activity, bean.getMessage().toString());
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
