package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.ui.activity.DownloadVideoActivity;

/**
 * Launches DownloadVideoActivity the same way as OrderDownloadClickListener, reaching the activity
 * through the DownloadTaskListener parent. Every id and channel triggers it.
 */
class OrderDownloadDialogListener extends ValueChangeListener {
    final OrderNewDetailsActivity.DownloadTaskListener parent;

    OrderDownloadDialogListener(OrderNewDetailsActivity.DownloadTaskListener parent) {
        this.parent = parent;
    }

    @Override
    public void onValueChanged(int id, int channel) {
        super.onValueChanged(id, channel);
        Intent intent = new Intent();
        intent.putExtra("down", "down");
        intent.putExtra("dataJson", JsonStorageUtils.toJsonObject(parent.activity.downloadMaterial));
        intent.setClass(parent.activity, DownloadVideoActivity.class);
        parent.activity.startActivity(intent);
    }
}
