/*
 * After the server accepts a verification-code request, starts one of two countdowns, chosen by
 * the isSmsMode flag given at construction; each shows the starting seconds at once and posts its
 * Runnable one second later.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class SendVerifyCodeCallback extends JsonCallback<BaseResponse> {

    final ChangeAccountActivity activity;
    final boolean isSmsMode;

    SendVerifyCodeCallback(ChangeAccountActivity activity, boolean isSmsMode) {
        super();
        this.activity = activity;
        this.isSmsMode = isSmsMode;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        final BaseResponse result = response.body();
        if (result.getResultCode() == 200) {
            if (isSmsMode) {
                // Only this branch makes its control unclickable before counting; the tvSendCode
                // branch leaves clickability as it is.
                activity.sendNewCodeButton.setClickable(false);
                activity.sendNewCodeButton.setText(activity.oldPhoneSeconds + "s");
                // The posted Runnable decrements from here and restores the label when it reaches
                // zero.
                activity.oldPhoneHandler.postDelayed(activity.oldPhoneCountdown, 1000);
            } else {
                activity.tvSendCode.setText(activity.newPhoneSeconds + "s");
                activity.newPhoneHandler.postDelayed(activity.newPhoneCountdown, 1000);
            }
            activity.showToast("验证码已发送，请注意查收！");
        } else {
            activity.showToast(result.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
