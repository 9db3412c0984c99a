/*
 * Button callback for the dialog shown on result code 50000020. It runs the base handling, then
 * opens ObtainDiamondActivity through the detail screen's navigateTo.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ObtainDiamondDialogListener extends ValueChangeListener {
    final ExchangeDownloadCallback handler;

    ObtainDiamondDialogListener(ExchangeDownloadCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onValueChanged(int btnNum, int newValue) {
        super.onValueChanged(btnNum, newValue);
        handler.detailScript.navigateTo(ObtainDiamondActivity.class);
    }
}
