package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.ui.activity.DownloadVideoActivity;

/**
 * Opens DownloadVideoActivity on any value change, whatever the id or channel. The "down" extra
 * carries the literal "down", which opens its in-progress tab; "dataJson" carries the order's
 * materials, which that tab lists.
 */
class OrderDownloadClickListener extends ValueChangeListener {
    final OrderNewDetailsActivity activity;

    OrderDownloadClickListener(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int id, int channel) {
        super.onValueChanged(id, channel);
        Intent intent = new Intent();
        intent.putExtra("down", "down");
        intent.putExtra("dataJson", JsonStorageUtils.toJsonObject(activity.downloadMaterial));
        intent.setClass(activity, DownloadVideoActivity.class);
        activity.startActivity(intent);
    }
}
