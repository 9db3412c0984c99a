/*
 * Checks the verification code for ChangeAccountActivity before calling verifyCode. The
 * useNewPhone flag chooses which input is read (newCodeEdit or codeEdit) and which analytics event
 * is logged. A code that is empty after trimming focuses that input, shows a toast and stops
 * there.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.welvirex.utils.ToastUtils;

class ChangeAccountNextClickListener implements View.OnClickListener{
    final ChangeAccountActivity activity;

    ChangeAccountNextClickListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String code;
        if (activity.useNewPhone) {
            // The event is logged before validation, so it is counted even when the code turns out
            // to be empty.
            MobclickAgent.onEvent(activity, "changeAccountTrue");
            code = activity.newCodeEdit.getText().toString().trim();
            if (code.isEmpty()) {
                activity.newCodeEdit.requestFocus();
                ToastUtils.showToastMessage(activity, "请输入验证码");
                return;
            }
        } else {
            MobclickAgent.onEvent(activity, "changeAccountNext");
            code = activity.codeEdit.getText().toString().trim();
            if (code.isEmpty()) {
                activity.codeEdit.requestFocus();
                ToastUtils.showToastMessage(activity, "请输入验证码");
                return;
            }
        }
        // Reached only with a non-empty, trimmed code from the input that matches useNewPhone.
        activity.verifyCode(code);
    }

}
