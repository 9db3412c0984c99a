/*
 * Passes a row click, with the clicked view and the position stored at construction, on to the
 * adapter's OnItemClickListener. A null listener makes the click do nothing.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class BasicItemClickListener implements View.OnClickListener {
    final BasicRecycleViewAdapter.OnItemClickListener listener;
    final int position;
    final BasicRecycleViewAdapter adapter;

    BasicItemClickListener(BasicRecycleViewAdapter adapter, BasicRecycleViewAdapter.OnItemClickListener listener, int holder) {
        this.adapter = adapter;
        this.listener = listener;
        this.position = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            listener.onItemClick(v, this.position);
        }
    }
}
