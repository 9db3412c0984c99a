/*
 * Handles the server reply to the final account change: on code 200 it clears the stored login
 * state and opens LoginActivity with the new phone number, then closes this screen; otherwise it
 * shows the server message.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.model.Response;

class ChangeAccountSuccessCallback extends JsonCallback<BaseResponse> {

    final ChangeAccountActivity activity;

    ChangeAccountSuccessCallback(ChangeAccountActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        final BaseResponse result = response.body();
        if (result.getResultCode() == 200) {
            activity.showToast("账号修改成功请重新登陆");
            // Clears the login flag, stored username, password and token, so the user is treated
            // as signed out.
            SharedPrefs.putBoolean2(activity, "isLogin", false);
            SharedPrefs.putString2(activity, "username", "");
            SharedPrefs.putString2(activity, "password", "");
            SharedPrefs.putString2(activity, "token", "");
            // The phone is read from etNewPhone when the reply arrives, not captured when the
            // request was sent.
            String phone = activity.etNewPhone.getText().toString().trim();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.showToast(result.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
