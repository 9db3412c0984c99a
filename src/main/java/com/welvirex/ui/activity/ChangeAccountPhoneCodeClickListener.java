/*
 * Handles the request-code button of the new-phone step. The trimmed number in newPhoneEdit must
 * be non-empty and exactly 11 characters long before the code dialog opens with the flag true.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

class ChangeAccountPhoneCodeClickListener implements View.OnClickListener {
    private final ChangeAccountActivity activity;

    ChangeAccountPhoneCodeClickListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "changeAccountVerificationCode2");
        String newPhone = activity.newPhoneEdit.getText().toString().trim();
        // Each failed check shows a message, returns focus to newPhoneEdit and stops, so no dialog
        // opens.
        if (newPhone.isEmpty()) {
            ToastUtils.showToastMessage(activity, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            activity.newPhoneEdit.requestFocus();
            return;
        }
        // Only the length is checked here. For example, 10 characters are rejected and 11 pass.
        if (newPhone.length() != 11) {
            activity.showToast("\u60a8\u8f93\u5165\u7684\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
            activity.newPhoneEdit.requestFocus();
            return;
        }
        activity.showCodeDialog(newPhone, true);
        activity.newCodeEdit.requestFocus();
    }
}
