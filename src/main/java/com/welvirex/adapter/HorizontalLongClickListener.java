/*
 * Long-click handler for HorizontalRecyclerviewAdapter rows. It reads the holder's layout position
 * when pressed and passes the row view, that position and the adapter's items to the listener's
 * onItemLongClick.
 */
package com.welvirex.adapter;

import android.view.View;

class HorizontalLongClickListener implements View.OnLongClickListener {
    final HorizontalRecyclerviewAdapter adapter;
    final HorizontalRecyclerviewAdapter.HorizontalViewHolder holder;

    HorizontalLongClickListener(HorizontalRecyclerviewAdapter adapter, HorizontalRecyclerviewAdapter.HorizontalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        int postion = holder.getLayoutPosition();
        adapter.listener.onItemLongClick(holder.itemView, postion, adapter.items);
        // Returning false reports the long press as not consumed to the view.
        return false;
    }
}
