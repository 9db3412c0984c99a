/*
 * Starts the resend cooldown on RegisterActivity once the server accepts a verification-code
 * request. It toasts, shows the seconds left on the button, focuses the code field, blocks
 * resending and schedules the first tick of RegisterCountdownTask.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class RegisterCodeSentCallback extends JsonCallback<BaseResponse> {
    final RegisterActivity activity;

    RegisterCodeSentCallback(RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response<BaseResponse> response) {
        // Any result code other than 200 leaves the button and flags untouched and shows nothing.
        if (response.body().getResultCode() == 200) {
            activity.showToastById(R.string.send_code);
            // Shows the current countdown, for example "60s" after RegisterCountdownTask has reset
            // it.
            activity.btnGetCode.setText(activity.countdown + "s");
            activity.etCode.requestFocus();
            // This stays false until RegisterCountdownTask reaches zero and sets it back to true.
            activity.codeEnabled = false;
            // Only the first tick is scheduled here; the runnable reposts itself each second after
            // that.
            activity.handler.postDelayed(activity.countdownRunnable, 1000);
        }

    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
