/*
 * Launches DownLoadExami when the watched value changes to 2, reaching the activity through a
 * DownloadProgressListener whose activity field supplies the context.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class MaterialDownloadInnerHandler extends ValueChangeListener {

    final CatoryCorrectMaterialActivity.DownloadProgressListener owner;

    MaterialDownloadInnerHandler(CatoryCorrectMaterialActivity.DownloadProgressListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int oldVal, int newVal) {
        super.onValueChanged(oldVal, newVal);
        // Values other than 2 get only the base class's onValueChanged handling.
        if (newVal == 2) {
            Intent intent = new Intent();
            intent.setClass(owner.activity, DownLoadExami.class);
            owner.activity.startActivity(intent);
        }
    }
}
