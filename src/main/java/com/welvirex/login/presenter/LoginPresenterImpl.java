/*
 * Login presenter that creates a LoginModelImpl and, on login, hands it the body with a fresh
 * LoginCallbackImpl so model callbacks reach this presenter's view.
 */
package com.welvirex.login.presenter;

import com.welvirex.login.contract.LoginContract;
import com.welvirex.login.model.LoginModelImpl;

import okhttp3.RequestBody;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {

    public LoginPresenterImpl(LoginContract.LoginView ui) {
        this.view = ui;
        model = new LoginModelImpl();
    }

    @Override
    public void login(RequestBody body) {
        model.login(body,new LoginCallbackImpl(this),this);

    }

}
