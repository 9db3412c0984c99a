/*
 * Dialog button callback that opens the DownLoadMaterial screen from the detail screen held by the
 * ZiLiaoDownloadListener it was given. The button number and value are ignored, so any button does
 * the same.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DetailDownLoadMaterialListener extends ValueChangeListener {
    final EnergyDrillingDetailScript.ZiLiaoDownloadListener downloadListener;

    DetailDownLoadMaterialListener(EnergyDrillingDetailScript.ZiLiaoDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onValueChanged(int btnNum, int newValue) {
        Intent toDownLoad = new Intent();
        toDownLoad.setClass(downloadListener.detailScript, DownLoadMaterial.class);
        downloadListener.detailScript.startActivity(toDownLoad);
    }
}
