/*
 * Handles the password-login response for LoginActivity. A "200" result stores the user id, shows
 * a success toast and hands the rest of the session setup to LoginSuccessTask on a background
 * thread. A "106" result reports a missing account, and any other code shows the server message.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.LoginBean;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.utils.PreferenceUtils;

class LoginCallback implements ResponseCallback {
  final LoginActivity activity;

  LoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // The loading dialog is hidden first, so it closes on every outcome, including an empty body.
    activity.hideLoadingDialog();
    if (!TextUtils.isEmpty(response)) {
      try {
        LoginBean bean = activity.gson.fromJson(response, LoginBean.class);
        if (bean.getResultCode().equals("200")) {
          // The id is stored as a string with a false flag, and LoginSuccessTask saves it again
          // through AppPreferences.
          PreferenceUtils.put(PrefKeys.KEY_USER_ID, "" + bean.getData().getId(), false);
          Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
          ThreadUtils.runInBackground(new LoginSuccessTask(this, bean));
        } else if (bean.getResultCode().equals("106")) {
          Toast.makeText(activity, "账号不存在", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
        }
      } catch (JsonSyntaxException e) {
        Toast.makeText(activity, R.string.json_error, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onError(String errorMsg, int errorCode) {
    activity.hideLoadingDialog();
    // Transport errors show the raw errorMsg as a short toast.
    Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
  }
}
