/*
 * Handles a JSON reply for a request tied to a phone number. On result code 200 it hands that
 * number to RegisterActivity.checkPhone; otherwise it toasts the server's message.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class RegisterSendCodeCallback extends JsonCallback<BaseResponse> {
    final RegisterActivity activity;
    /**
     * The number supplied by the creator; it is passed to checkPhone unchanged.
     */
    final String phone;

    RegisterSendCodeCallback(RegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }
    @Override
    public void onSuccess(Response<BaseResponse> response) {
        if(response.body().getResultCode()==200){
            // checkPhone runs only after the server has returned code 200 for this request.
            activity.checkPhone(phone);
        }else{
            activity.showToast(response.body().getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
