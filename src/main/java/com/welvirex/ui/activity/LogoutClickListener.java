/*
 * On click, shows a two-button confirmation dialog. The logout itself runs only in
 * LogoutConfirmListener, and only when the confirm button is chosen.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.Dialogs;

class LogoutClickListener implements View.OnClickListener {
    LogoutClickListener(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Dialogs.showTwoButtonDialog(activity, "确认要退出吗?", "确定", "取消", new LogoutConfirmListener(this)).show();
    }

    final SettingActivity activity;
}
