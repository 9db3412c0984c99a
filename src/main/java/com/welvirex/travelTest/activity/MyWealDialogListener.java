/*
 * Button callback for the voucher dialog built in ExchangeDownloadCallback. After the base class
 * handling, it opens MyWealActivity from the detail screen, whichever button or value was
 * reported.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.ui.activity.MyWealActivity;

class MyWealDialogListener extends ValueChangeListener {
    final ExchangeDownloadCallback handler;

    MyWealDialogListener(ExchangeDownloadCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onValueChanged(int btnNum, int newValue) {
        super.onValueChanged(btnNum, newValue);
        handler.detailScript.startActivity(new Intent(handler.detailScript, MyWealActivity.class));
    }
}
