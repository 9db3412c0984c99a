/*
 * Handles the request-code button of the current-phone step: it records an analytics event, opens
 * the code dialog for the trimmed number in phoneText with the flag false, and moves focus to
 * codeEdit.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ChangeAccountOldCodeClickListener implements View.OnClickListener {
    private final ChangeAccountActivity activity;

    ChangeAccountOldCodeClickListener(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "changeAccountVerificationCode");
        activity.showCodeDialog(activity.phoneText.getText().toString().trim(), false);
        activity.codeEdit.requestFocus();
    }
}
