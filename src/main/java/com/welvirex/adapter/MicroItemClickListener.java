/*
 * Forwards a tap on a MicroAdapter row to onItemClick on the adapter's listener, if one is set. It
 * passes the holder's layout position at tap time, not a position fixed when the row was bound.
 */
package com.welvirex.adapter;

import android.view.View;

class MicroItemClickListener implements View.OnClickListener {
    final MicroAdapter.MicroViewHolder holder;
    final MicroAdapter adapter;
    final View itemView;

    MicroItemClickListener(MicroAdapter.MicroViewHolder holder, MicroAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(itemView, holder.getLayoutPosition());
        }
    }
}
