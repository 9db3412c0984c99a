/*
 * Long-press handler that reports the stored row view and the holder's current layout position to
 * CollectionAdapter's listener when one is set.
 */
package com.welvirex.adapter;

import android.view.View;

class CollectionItemLongClickListener implements View.OnLongClickListener {
    CollectionAdapter.CollectionViewHolder holder;
    CollectionAdapter adapter;
    View view;

    CollectionItemLongClickListener(CollectionAdapter.CollectionViewHolder holder, CollectionAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(this.view, holder.getLayoutPosition());
        }
        // Returning true consumes the long press even when no listener is set, so no ordinary
        // click follows it.
        return true;
    }
}
