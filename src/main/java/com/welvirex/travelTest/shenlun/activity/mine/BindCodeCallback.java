/*
 * Handles the reply to a verification-code request from BindAccountInfoActivity. On result code
 * 200 it shows a toast, puts the remaining seconds on the code button, focuses the code field,
 * blocks further sends, and posts the countdown runnable one second later. Other codes change
 * nothing. A failed request only shows a network-error toast.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class BindCodeCallback extends JsonCallback<BaseResponse> {
    final BindAccountInfoActivity activity;

    BindCodeCallback(BindAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        BaseResponse r = response.body();
        if (r.getResultCode() == 200) {
            this.activity.showToastById(R.string.send_code);
            this.activity.btnGetCode.setText(this.activity.remainingSeconds + "s");
            this.activity.etCode.requestFocus();
            this.activity.canSendCode = false;
            this.activity.handler.postDelayed(this.activity.countdownRunnable, 1000L);
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        this.activity.showToastById(R.string.net_error);
    }
}
