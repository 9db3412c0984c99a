/*
 * Does the same work as BindAccountResponseCallback for BindAccountInfoActivity. The body is
 * parsed into a RegistBean, code 200 goes to handleRegisterResult, and other codes toast the
 * server message. Malformed JSON shows the json_error toast, and a failed request shows net_error.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.RegistBean;
import com.welvirex.network.callback.ResponseCallback;

class BindAccountResponseListener implements ResponseCallback{
    final BindAccountInfoActivity activity;

    BindAccountResponseListener(BindAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // An empty reply ends here silently. Only non-empty text reaches Gson, and a body that
        // parses to an unexpected shape still passes through the code check.
        if (!TextUtils.isEmpty(content)) {
            try {
                RegistBean registBean = activity.gson.fromJson(content, RegistBean.class);
                if (registBean.getResultCode() == 200) {
                    activity.handleRegisterResult(registBean);
                } else {
                    activity.showToast(registBean.getMessage());
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String content, int code) {
        activity.showToastRes(R.string.net_error);
    }

}
