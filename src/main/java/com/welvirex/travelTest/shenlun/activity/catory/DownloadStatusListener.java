/*
 * Opens the DownLoadExami screen from CatoryDetailsActivity when a watched status value becomes 2.
 * It works like DetailsDownloadStatusListener, but holds the activity directly instead of through
 * a parent listener.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.Intent;

import com.welvirex.travelTest.activity.DownLoadExami;
import com.welvirex.travelTest.utils.ValueChangeListener;

/**
 * 试卷下载监听处理
 */
class DownloadStatusListener extends ValueChangeListener {
    final CatoryDetailsActivity activity;

    DownloadStatusListener(CatoryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int oldValue, int newValue) {
        super.onValueChanged(oldValue, newValue);
        // Any other new value does nothing.
        if (newValue == 2) {
            Intent intent = new Intent();
            intent.setClass(activity, DownLoadExami.class);
            activity.startActivity(intent);
        }
    }
}
