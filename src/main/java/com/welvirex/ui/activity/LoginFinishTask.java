/*
 * Final main-thread step of login. It signs the phone number into analytics and closes the login
 * screen, and when destroyActiveDetails is set it also finishes the static ActiveDetailsActivity
 * instance.
 */
package com.welvirex.ui.activity;

import com.umeng.analytics.MobclickAgent;

class LoginFinishTask implements Runnable {
  final LoginSuccessTask task;

  LoginFinishTask(LoginSuccessTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    MobclickAgent.onProfileSignIn(task.bean.getData().getPhone());
    task.loginCallback.activity.finish();
    if (task.loginCallback.activity.destroyActiveDetails) {
      ActiveDetailsActivity.instance.finish();
    }
  }
}
