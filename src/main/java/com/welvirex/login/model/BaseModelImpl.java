/*
 * Model with no members; it is the concrete ContractModel that BasePresenterImpl creates.
 */
package com.welvirex.login.model;

import com.welvirex.login.contract.LoginBaseContract;

public class BaseModelImpl implements LoginBaseContract.ContractModel {
    public BaseModelImpl() {
    }
}
