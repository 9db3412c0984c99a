/*
 * Empty model and view contracts plus an abstract presenter typed on them; BasePresenterImpl fills
 * the presenter with a BaseModelImpl.
 */
package com.welvirex.login.contract;

import com.welvirex.base.BaseModel;
import com.welvirex.base.BasePresenter;
import com.welvirex.base.BaseView;

public interface LoginBaseContract {
    interface ContractModel extends BaseModel {

    }

    interface ContractView extends BaseView {


    }

    abstract class ContractPresenter extends BasePresenter<ContractView, ContractModel> {
    }
}
