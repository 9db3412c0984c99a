/*
 * Handles the registration reply. Result code 200 saves the user id and then logs in on a
 * background thread through RegisterLoginRunnable. Other codes toast the server message, and
 * malformed JSON shows the json_error toast.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.RegistBean;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.utils.PreferenceUtils;

class RegisterCallback implements ResponseCallback {
    final RegistActivity activity;

    RegisterCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        // Loading is hidden before the body is checked, so it also clears for an empty reply,
        // which gives no other feedback.
        activity.hideLoading();
        if (!TextUtils.isEmpty(body)) {
            try {
                RegistBean registBean = activity.gson.fromJson(body, RegistBean.class);
                if (registBean.getResultCode() == 200) {
                    // Concatenating with an empty string turns the numeric id into text for
                    // storage.
                    PreferenceUtils.put(PrefKeys.KEY_USER_ID, "" + registBean.getData().getId(), false);
                    ThreadUtils.runInBackground(new RegisterLoginRunnable( this,registBean));

                } else {
                    activity.showToast(registBean.getMessage());
                    //注册失败
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String message, int resultCode) {
        activity.hideLoading();
        activity.showToast(message);
    }
}
