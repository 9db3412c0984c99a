/*
 * Passes a row click to the adapter's itemClickListener, looked up at click time, with the stored
 * position. A null listener makes the click do nothing.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class VideoItemClickListener implements View.OnClickListener {
    final int position;
    final VideoListAdapter adapter;

    VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(position);
        }
    }
}
