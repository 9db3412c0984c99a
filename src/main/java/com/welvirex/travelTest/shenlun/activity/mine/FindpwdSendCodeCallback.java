/*
 * Reacts to the send-code request on FindpwdActivity: on result code 200 it starts the resend
 * countdown, and on a network error it shows the net_error string.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.lzy.okgo.model.Response;

class FindpwdSendCodeCallback extends JsonCallback<BaseResponse> {
    final FindpwdActivity activity;
    FindpwdSendCodeCallback(FindpwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        if (baseResponse.getResultCode() == 200) {
            activity.showToastById(R.string.send_code);
            // Shows the current countdown right away, for example 60s, and clears codeEnabled; the
            // first tick follows 1000 ms later through the activity's handler.
            activity.tvGetCheckCode.setText(activity.countdown + "s");
            activity.etCheckCode.requestFocus();
            activity.codeEnabled = false;
            activity.handler.postDelayed(activity.countdownTask, 1000);
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
