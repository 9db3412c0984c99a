/*
 * Handles the reply to a code check in the change-account flow. The same class serves both steps,
 * told apart by the activity's useNewPhone flag. On the first step, a "200" result switches to the
 * second layout and relabels the next button. On the second step, it calls updatePhoneNumber with
 * the phone captured at construction. A non-200 code shows a fixed toast, and a network error
 * shows net_error.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CheckCodeBean;
import com.welvirex.network.callback.ResponseCallback;

class ChangeAccountVerifyOldCodeCallback implements ResponseCallback {
    private final ChangeAccountActivity activity;
    /**
     * The number whose code was checked. It is only used when useNewPhone is already true.
     */
    private final String phone;

    ChangeAccountVerifyOldCodeCallback(ChangeAccountActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String content) {
        try {
            if (!TextUtils.isEmpty(content)) {
                CheckCodeBean bean = activity.gson.fromJson(content, CheckCodeBean.class);
                if (bean.getResultCode().equals("200")) {
                    // Because the else branch sets useNewPhone, the next successful check on this
                    // screen takes the updatePhoneNumber path.
                    if (activity.useNewPhone) {
                        activity.updatePhoneNumber(phone);
                    } else {
                        // First step verified: switch to the new phone form
                        activity.useNewPhone = true;
                        activity.layoutTwo.setVisibility(View.VISIBLE);
                        activity.layoutOne.setVisibility(View.GONE);
                        activity.nextButton.setText("\u5b8c\u6210");
                    }
                } else {
                    activity.showToast("\u9a8c\u8bc1\u7801\u8f93\u5165\u4e0d\u6b63\u786e");
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        activity.showToastRes(R.string.net_error);
    }
}
