/*
 * Presenter that sets the inherited view and model fields to the given view and a new
 * BaseModelImpl.
 */
package com.welvirex.login.presenter;

import com.welvirex.login.contract.LoginBaseContract;
import com.welvirex.login.model.BaseModelImpl;

public class BasePresenterImpl extends LoginBaseContract.ContractPresenter {

    public BasePresenterImpl(LoginBaseContract.ContractView ui) {
        this.view = ui;
        this.model = new BaseModelImpl();
    }

}
