/*
 * Background step of a successful login. It writes the login flag, credentials, id, token and
 * phone to AppPreferences and notifies the activity. It then sets a push alias from the stored id
 * and posts LoginFinishTask to the main thread.
 */
package com.welvirex.ui.activity;

import cn.jpush.android.api.JPushInterface;

import com.welvirex.LwgkApplication;
import com.welvirex.bean.LoginBean;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ThreadUtils;

class LoginSuccessTask implements Runnable {
  final LoginCallback loginCallback;
  final LoginBean bean;

  LoginSuccessTask(LoginCallback loginCallback, LoginBean bean) {
    this.loginCallback = loginCallback;
    this.bean = bean;
  }

  @Override
  public void run() {
    AppPreferences appPreferences = new AppPreferences(loginCallback.activity);
    appPreferences.setLoggedIn(true);
    appPreferences.saveUser(bean.getData().getPhone(), bean.getData().getPassword(),
        bean.getData().getToken());
    appPreferences.saveUserId(bean.getData().getId());
    appPreferences.setToken(bean.getData().getToken());
    appPreferences.savePhone(bean.getData().getPhone());
    // onLoginComplete is called from this background thread.
    loginCallback.activity.onLoginComplete();
    // The alias is read back from preferences, so saveUserId must run before this call.
    JPushInterface.setAlias(LwgkApplication.appContext, 0, "" + appPreferences.getUserId());
    ThreadUtils.runOnMainThread(new LoginFinishTask(this));
  }
}
