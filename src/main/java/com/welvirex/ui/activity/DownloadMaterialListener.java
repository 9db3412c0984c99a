/*
 * Opens the DownLoadMaterial screen when a ValueChangeListener callback reports the value 2, using
 * the activity held by the enclosing OtherDetailsActivity.FileDownloadListener as the context. Any
 * other value, and the view id, are ignored.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadMaterial;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DownloadMaterialListener extends ValueChangeListener {

    final OtherDetailsActivity.FileDownloadListener holder;


    DownloadMaterialListener(OtherDetailsActivity.FileDownloadListener holder) {
        this.holder = holder;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (value == 2) {
            Intent intent = new Intent();
            intent.setClass(holder.activity, DownLoadMaterial.class);
            holder.activity.startActivity(intent);
        }
    }
}
