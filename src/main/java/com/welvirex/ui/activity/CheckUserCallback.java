/*
 * Handles the server reply to a phone-number check during registration: result code "200" opens
 * the verify-code dialog for that phone, and any other code toasts the server's message.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import com.welvirex.bean.CheckUser;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.Dialogs;

class CheckUserCallback implements ResponseCallback {
    final RegistActivity activity;
    final String phone;

    CheckUserCallback(RegistActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String body) {
        if (!TextUtils.isEmpty(body)) {

            CheckUser checkUser;
            try {
                checkUser = activity.gson.fromJson(body, CheckUser.class);
            } catch (JsonParseException e) {
                return;
            }
            if (checkUser.getResultCode().equals("200")) {
                // The dialog receives this callback wrapped in a RegistCallback, with an empty
                // string as its second argument.
                Dialogs.showVerifyCodeDialog(activity, "", phone, new RegistCallback(this)).show();

            } else {
                activity.showToast(checkUser.getMessage());
            }

        }
    }

    @Override
    public void onError(String message, int resultCode) {
        activity.showToast(message);
    }
}
