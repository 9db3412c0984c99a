/*
 * Watches value changes for the active-details download and opens the DownLoadMaterial activity
 * once the reported value is 2, after the base listener has handled the change.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadMaterial;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DownloadProgressListener extends ValueChangeListener {
    final ActiveDetailsActivity.FileDownloadListener owner;

    DownloadProgressListener(ActiveDetailsActivity.FileDownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value) ;
        // Any value other than 2 causes no navigation.
        if(value == 2){
            Intent intent = new Intent();
            intent.setClass(owner.activity,DownLoadMaterial.class);
            owner.activity.startActivity(intent);
        }
    }
}
