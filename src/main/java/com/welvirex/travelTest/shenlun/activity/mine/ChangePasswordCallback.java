/*
 * Handles the server reply to a password change for ChangePasswordActivity. A result code of 200
 * logs the user out: it clears the stored login flag, username, password and token, opens
 * LoginActivity with the saved phone number and finishes the current screen. Any other code shows
 * the server's message. A network failure shows the net_error string.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.model.Response;

class ChangePasswordCallback extends JsonCallback<BaseResponse> {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            activity.showToast("密码修改成功请重新登录");
            // The phone is read before the other keys are cleared. It is not cleared itself and
            // goes to LoginActivity as the "phone" extra.
            String phone = SharedPrefs.getString2(activity, "phone", "");
            SharedPrefs.putBoolean2(activity, "isLogin", false);
            SharedPrefs.putString2(activity, "username", "");
            SharedPrefs.putString2(activity, "password", "");
            SharedPrefs.putString2(activity, "token", "");
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
