/*
 * On click, records an analytics event and opens KefuActivity from the change-password screen. It
 * reads nothing from the form and passes no extras.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ChangePasswordContactServiceListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordContactServiceListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "changePassContactCustomerService");
        activity.startActivity(new Intent(activity, KefuActivity.class));
    }
}
