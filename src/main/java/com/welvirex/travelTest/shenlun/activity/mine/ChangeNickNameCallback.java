/*
 * Handles the server reply to a nickname change: on code 200 it returns the new nickname to the
 * caller as an OK result, stores it under "username" and closes the screen.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.lzy.okgo.model.Response;

class ChangeNickNameCallback extends JsonCallback<BaseResponse> {

    final ChangeNickNameActivity activity;
    final String nickname;

    ChangeNickNameCallback(ChangeNickNameActivity activity, String nickname) {
        super();
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        final BaseResponse result = response.body();
        if (result.getResultCode() == 200) {
            activity.showToast("修改成功");
            // The nickname returned is the value captured at construction, not re-read from the
            // screen.
            Intent intent = new Intent();
            intent.putExtra("nickname", nickname);
            // setResult is called before finish so the calling activity receives RESULT_OK with
            // the extra.
            activity.setResult(Activity.RESULT_OK, intent);
            SharedPrefs.putString2(activity, "username", nickname);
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
