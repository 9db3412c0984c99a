/*
 * Handles the reply to a password reset. Result code "200" closes the screen and shows a success
 * toast, and any other code shows the server's message. A parse failure shows a JSON error toast,
 * and a network error shows the error text.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.FindPwdBean;
import com.welvirex.network.callback.ResponseCallback;

class ResetPasswordCallback implements ResponseCallback {
    final FindpwdActivity activity;
    ResetPasswordCallback(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String jsonResult) {
        // An empty reply does nothing and leaves the screen open.
        if (!TextUtils.isEmpty(jsonResult)) {
            try {

                FindPwdBean findPwdBean = activity.gson.fromJson(jsonResult, FindPwdBean.class);
                if (findPwdBean.getResultCode().equals("200")) {
                    activity.finish();
                    activity.showToast("密码修改成功");
                } else {
                    activity.showToast(findPwdBean.getMessage());
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToast(errorMsg);
    }
}
