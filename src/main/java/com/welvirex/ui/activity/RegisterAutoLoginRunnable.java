/*
 * Background step after a successful registration: it stores the returned token, user id,
 * logged-in flag and credentials in AppPreferences, then hands navigation to RegisterHomeRunnable.
 */
package com.welvirex.ui.activity;

import com.welvirex.bean.RegistBean;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ThreadUtils;

class RegisterAutoLoginRunnable implements Runnable {
    final RegisterWithToastCallback parent;
    final RegistBean bean;

    RegisterAutoLoginRunnable(RegisterWithToastCallback parent, RegistBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void run() {
        AppPreferences preferences = new AppPreferences(parent.activity);
        preferences.setToken(bean.getData().getToken());
        preferences.setUserId(bean.getData().getId());
        preferences.setLoggedIn(true);
        preferences.saveUser(bean.getData().getPhone(), bean.getData().getPassword(), bean.getData().getToken());

        parent.activity.noOp();
        // Starting an activity must happen on the main thread, hence this handoff.
        ThreadUtils.runOnMainThread(new RegisterHomeRunnable(this));
    }
}
