/*
 * Handles the server reply to one step of the account change, using the activity's newPhoneMode
 * flag to decide which step this reply completes.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.lzy.okgo.model.Response;

class ChangeAccountStepCallback extends JsonCallback<BaseResponse> {

    final ChangeAccountActivity activity;
    final String newValue;

    ChangeAccountStepCallback(ChangeAccountActivity activity, String newValue) {
        super();
        this.activity = activity;
        this.newValue = newValue;
    }

    @Override
    public void onSuccess(Response<BaseResponse> response) {
        final BaseResponse result = response.body();
        // Only result code 200 counts as success; any other code shows the server message and
        // leaves the mode unchanged.
        if (result.getResultCode() == 200) {
            if (activity.newPhoneMode) {
                // In new-phone mode success passes the captured newValue on to verifyCode.
                activity.verifyCode(newValue);
            } else {
                // The first success sets the flag and swaps layoutOne for layoutTwo, so the next
                // successful reply takes the branch above.
                activity.newPhoneMode = true;
                activity.layoutTwo.setVisibility(View.VISIBLE);
                activity.layoutOne.setVisibility(View.GONE);
                activity.btnNext.setText("完成");
            }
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
