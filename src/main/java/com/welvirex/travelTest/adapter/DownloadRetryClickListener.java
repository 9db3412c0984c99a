/*
 * Toggles the bound download task when its row is clicked. It acts only while the holder's current
 * URL is the same String reference as the key the listener was built with.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.baijiayun.download.DownloadTask;

class DownloadRetryClickListener implements View.OnClickListener {
    final String key;
    final DownloadTask task;
    final DownLoadingFragmentAdapter.ViewHolder holder;
    final DownLoadingFragmentAdapter adapter;

    DownloadRetryClickListener(DownLoadingFragmentAdapter adapter, String key, DownLoadingFragmentAdapter.ViewHolder holder, DownloadTask task) {
        this.adapter = adapter;
        this.key = key;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // == compares references, so the toggle runs only when getUrl returns the very object
        // passed in as key.
        if (key == this.holder.getUrl()) {
            this.holder.toggleTask(this.task);
        }
    }
}
