/*
 * Receives the bind request's reply, which JsonCallback parses as BaseResponse<RegistBean>, and
 * hands it to the activity. A success passes the whole response to handleBindResponse; a network
 * failure ends in the net_error toast.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.RegistBean;
import com.lzy.okgo.model.Response;

class BindAccountRegistCallback extends JsonCallback<BaseResponse<RegistBean>> {
    final BindAccountInfoActivity activity;

    BindAccountRegistCallback(BindAccountInfoActivity bindAccountInfoActivity) {
        this.activity = bindAccountInfoActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<RegistBean>> response) {
        this.activity.handleBindResponse(response);
    }

    /**
     * The base handler runs first, then the user sees the generic network error text.
     */
    @Override
    public void onError(Response<BaseResponse<RegistBean>> response) {
        super.onError(response);
        this.activity.showToastById(R.string.net_error);
    }


}
