/*
 * Asks the user to confirm with a two-button dialog before the exchange is submitted. The dialog
 * listener calls submitOrder only when the confirm button is pressed.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.utils.Dialogs;

/**
 * 兑换确认按钮
 */
class LogisticsCertenConfirmClickListener implements View.OnClickListener {
    final LogisticsCertenActivity activity;

    LogisticsCertenConfirmClickListener(LogisticsCertenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog listener reaches the activity through this listener's activity field.
        Dialogs.showTwoButtonDialog(activity, "确认后将无法修改收货地址", "取消", "确定", new LogisticsCertenDialogListener(this)).show();

    }
}
