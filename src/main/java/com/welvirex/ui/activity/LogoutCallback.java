/*
 * Handles the logout response for LogoutActivity. On result "200" it clears the saved password,
 * token, nickname and user id, the app cache and the answer, problem and random preference keys.
 * It then opens HomeActivity with index 0, removes the push alias and finishes. Other codes show
 * the server message.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BaseBean;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

class LogoutCallback implements ResponseCallback {
  final LogoutActivity activity;

  LogoutCallback(LogoutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // hideLoading runs first so the spinner closes on every outcome, including an empty body.
    activity.hideLoading();
    if (!TextUtils.isEmpty(response)) {
      try {
        BaseBean bean = activity.gson.fromJson(response, BaseBean.class);
        if (bean.getResultCode().equals("200")) {
          AppPreferences appPreferences = new AppPreferences(activity);
          appPreferences.setPassword("");
          appPreferences.setToken("");
          AppPreferences.setNickname(activity, "");
          // deleteAlias below reads the user id through a fresh AppPreferences after this reset to
          // 0.
          appPreferences.saveUserId(0);
          MobclickAgent.onEvent(activity, "systemLoginOut");
          activity.appCache.clearUserData();
          activity.appCache.setLoggedIn(false);
          PreferenceUtils.remove(PrefKeys.KEY_ANSWER);
          PreferenceUtils.remove(PrefKeys.KEY_PROBLEM);
          PreferenceUtils.remove(PrefKeys.KEY_RANDOM);
          // The index extra is 0 here, while WeChat login opens the same screen with 3.
          Intent intent = new Intent(activity, HomeActivity.class);
          intent.putExtra("index", 0);
          activity.startActivity(intent);
          JPushInterface.deleteAlias(activity.getApplicationContext(),
              new AppPreferences(activity).getUserId());
          MobclickAgent.onProfileSignOff();
          // Finishing comes last, after the next screen has been started and analytics has been
          // signed off.
          activity.finish();
        } else {
          activity.showToast(bean.getMessage());
        }
      } catch (JsonSyntaxException e) {
        activity.showToastRes(R.string.json_error);
      }
    }
  }

  @Override
  public void onError(String errorMsg, int errorCode) {
    activity.hideLoading();
    activity.showToast(errorMsg);
  }
}
