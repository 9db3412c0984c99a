/*
 * Click handler for a HorizontalRecyclerviewAdapter row. It reads the holder's layout position at
 * click time, not at bind time, and passes the row view, that position and the adapter's items to
 * the adapter listener's onItemClick.
 */
package com.welvirex.adapter;

import android.view.View;

class HorizontalClickListener implements View.OnClickListener {
    final HorizontalRecyclerviewAdapter adapter;
    final HorizontalRecyclerviewAdapter.HorizontalViewHolder holder;

    HorizontalClickListener(HorizontalRecyclerviewAdapter adapter, HorizontalRecyclerviewAdapter.HorizontalViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int postion = holder.getLayoutPosition();
        adapter.listener.onItemClick(holder.itemView, postion, adapter.items);
    }
}
