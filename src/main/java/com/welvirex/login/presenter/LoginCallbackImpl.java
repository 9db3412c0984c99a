/*
 * Maps login progress callbacks onto the presenter's view: onPlay shows a loading message, onPause
 * hides it and onError shows the error. onVideoChanged and onStop do nothing.
 */
package com.welvirex.login.presenter;

import com.welvirex.bean.TextBean;
import com.welvirex.common.listeners.PlayerCallbacks;
import com.welvirex.login.contract.LoginContract;

class LoginCallbackImpl implements PlayerCallbacks.OnVideoListener {
    final LoginPresenterImpl presenter;

    LoginCallbackImpl(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPlay() {

        presenter.view.showLoading("正在登录中");
    }

    @Override
    public void onPause() {
        presenter.view.hideLoading();
    }

    @Override
    public <T extends TextBean> void onVideoChanged(T user) {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(String error) {
        // A null error is replaced by a default login-failure message, so showError never receives
        // null.
        if (error == null) {
            error = "登录失败";
        }
        presenter.view.showError(error);
    }
}
