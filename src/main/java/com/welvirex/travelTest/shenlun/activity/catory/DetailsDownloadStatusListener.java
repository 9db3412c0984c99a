/*
 * Watches a status value and opens the DownLoadExami screen when the value changes to 2. The
 * screen is started from the activity held by the parent
 * CatoryDetailsActivity.DownloadTaskListener.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

class DetailsDownloadStatusListener extends ValueChangeListener {
    final CatoryDetailsActivity.DownloadTaskListener parent;

    DetailsDownloadStatusListener(CatoryDetailsActivity.DownloadTaskListener parent) {
        this.parent = parent;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        // Only the new value is checked, so every call with 2 starts the screen again.
        if (newValue == 2) {
            Intent intent = new Intent();
            intent.setClass(parent.activity, DownLoadExami.class);
            parent.activity.startActivity(intent);
        }
    }
}
