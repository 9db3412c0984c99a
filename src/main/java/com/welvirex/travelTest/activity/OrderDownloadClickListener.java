package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.ui.activity.DownloadVideoActivity;

/**
 * Opens DownloadVideoActivity on any value change, whatever the id or channel. The "down" extra
 * carries the literal "down", which opens its in-progress tab.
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
        intent.setClass(activity, DownloadVideoActivity.class);
        activity.startActivity(intent);
    }
}
