/*
 * Forwards a long press on a MicroAdapter row to the adapter's listener, passing the holder's
 * current layout position.
 */
package com.welvirex.adapter;

import android.view.View;

class MicroItemLongClickListener implements View.OnLongClickListener {
    final MicroAdapter.MicroViewHolder holder;
    final MicroAdapter adapter;
    final View itemView;

    MicroItemLongClickListener(MicroAdapter.MicroViewHolder holder, MicroAdapter adapter, View itemView) {
        this.holder = holder;
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(itemView, holder.getLayoutPosition());
        }
        // Returns true even when no listener is set, so every long press is consumed and no
        // ordinary click follows it.
        return true;
    }
}
