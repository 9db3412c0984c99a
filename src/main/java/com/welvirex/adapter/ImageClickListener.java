/*
 * Click handler that stores a FeedImageAdapter and a cell position fixed at bind time, and passes
 * that position to the adapter listener's onImageRemoved.
 */
package com.welvirex.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final FeedImageAdapter adapter;
    final int position;

    ImageClickListener(FeedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onImageRemoved(position);
    }
}
