package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

/**
 * Serves MaterialDownloadListener, not the ZiLiao one. It opens DownLoadMaterial from the screen
 * that listener belongs to.
 */
class DetailZiLiaoMaterialListener extends ValueChangeListener {
    final EnergyDrillingDetailScript.MaterialDownloadListener check;

    DetailZiLiaoMaterialListener(EnergyDrillingDetailScript.MaterialDownloadListener check) {
        this.check = check;
    }

    @Override
    public void onValueChanged(int btnNum, int newValue) {
        Intent toDownLoad = new Intent();
        toDownLoad.setClass(check.detailScript, DownLoadMaterial.class);
        check.detailScript.startActivity(toDownLoad);
    }
}
