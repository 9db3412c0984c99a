/*
 * Concrete LoginModel used by LoginPresenterImpl; its login returns without using the body, the
 * listener or the presenter.
 */
package com.welvirex.login.model;

import com.welvirex.base.BasePresenter;
import com.welvirex.common.listeners.PlayerCallbacks;
import com.welvirex.login.contract.LoginContract;

import okhttp3.RequestBody;

public class LoginModelImpl implements LoginContract.LoginModel {
    @Override
    public void login(RequestBody body, PlayerCallbacks.OnVideoListener videoListener, BasePresenter basePresenter) {
    }
}
