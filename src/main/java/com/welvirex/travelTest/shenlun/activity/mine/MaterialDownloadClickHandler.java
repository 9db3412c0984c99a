/*
 * Opens DownLoadExami from CatoryCorrectMaterialActivity when the watched value changes to 2; the
 * base class handler runs first, and other values start nothing.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class MaterialDownloadClickHandler extends ValueChangeListener {

    final CatoryCorrectMaterialActivity activity;

    MaterialDownloadClickHandler(CatoryCorrectMaterialActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldVal, int newVal) {
        super.onValueChanged(oldVal, newVal);
        if (newVal == 2) {
            // An explicit intent built with setClass and no extras, so DownLoadExami receives only
            // the launch itself.
            Intent intent = new Intent();
            intent.setClass(activity, DownLoadExami.class);
            activity.startActivity(intent);
        }
    }
}
