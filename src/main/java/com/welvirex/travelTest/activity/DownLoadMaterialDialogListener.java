/*
 * Button callback for the already-downloaded dialog in the DownLoadZiLiaoBeen branch of
 * ExchangeDownloadCallback. Any button opens DownLoadMaterial from that callback's detail screen.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DownLoadMaterialDialogListener extends ValueChangeListener {
    final ExchangeDownloadCallback handler;

    DownLoadMaterialDialogListener(ExchangeDownloadCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onValueChanged(int btnNum, int newValue) {
        Intent toDownLoad = new Intent();
        toDownLoad.setClass(handler.detailScript, DownLoadMaterial.class);
        handler.detailScript.startActivity(toDownLoad);
    }
}
