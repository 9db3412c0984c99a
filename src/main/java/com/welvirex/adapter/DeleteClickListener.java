/*
 * Click handler that stores a FeedImageAdapter and a cell position fixed at bind time, and passes
 * that position to the adapter listener's onImageClicked.
 */
package com.welvirex.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final FeedImageAdapter adapter;
    final int position;

    DeleteClickListener(FeedImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onImageClicked(position);
    }
}
