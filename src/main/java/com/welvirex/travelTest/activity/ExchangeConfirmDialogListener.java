/*
 * Asks for confirmation before the exchange order is sent: a click shows a two-button dialog
 * warning that the delivery address cannot be changed afterwards, and
 * ExchangeConfirmDialogCallback handles the choice.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.utils.Dialogs;

class ExchangeConfirmDialogListener implements View.OnClickListener {
    final ExchangeLogisticActivity activity;
    ExchangeConfirmDialogListener(ExchangeLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialogs.showTwoButtonDialog(activity, "确认后将无法修改收货地址", "取消", "确定", new ExchangeConfirmDialogCallback(this)).show();
    }
}
