/*
 * Tapping edit posts a plain String event on the default EventBus; subscribers react only if they
 * match this exact text.
 */
package com.welvirex.ui.activity;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

class DownloadVideoEditClickListener implements View.OnClickListener {
    final DownloadVideoActivity activity;

    DownloadVideoEditClickListener(DownloadVideoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post("点击编辑了");
    }
}
