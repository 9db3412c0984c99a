/*
 * Stores a successful bind result in AppPreferences: the logged-in flag, phone, password and
 * token, the user id and the avatar. It then calls onCountdownFinished on BindAccountInfoActivity.
 * Finally it hands HomeNavigateRunnable to ThreadUtils.runOnMainThread so the home screen opens
 * after the preferences are written.
 */
package com.welvirex.ui.activity;

import com.welvirex.bean.RegistBean;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ThreadUtils;

class LoginSuccessRunnable implements Runnable {
    final BindAccountInfoActivity activity;
    final RegistBean.DataBean bean;

    LoginSuccessRunnable(BindAccountInfoActivity activity, RegistBean.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        // A new AppPreferences is built on each run, bound to the activity as its context.
        AppPreferences preference = new AppPreferences(activity);

        preference.setLoggedIn(true);
        preference.saveUser(bean.getPhone(), bean.getPassword(), bean.getToken());
        preference.saveUserId(bean.getId());
        preference.setAvatar(bean.getIcon());
        activity.onCountdownFinished();
        ThreadUtils.runOnMainThread(new HomeNavigateRunnable(LoginSuccessRunnable.this));
    }
}
