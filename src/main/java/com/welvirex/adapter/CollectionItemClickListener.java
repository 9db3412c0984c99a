/*
 * Forwards a row click to CollectionAdapter's listener when one is set. The position is read from
 * the holder at click time, so it reflects where the row sits now rather than where it was bound.
 */
package com.welvirex.adapter;

import android.view.View;

class CollectionItemClickListener implements View.OnClickListener {

    View view;
    CollectionAdapter adapter;
    CollectionAdapter.CollectionViewHolder holder;

    CollectionItemClickListener(CollectionAdapter.CollectionViewHolder holder, CollectionAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // Passes the view given at construction, not the clicked view v.
            adapter.listener.onItemClick(view, holder.getLayoutPosition());
        }
    }
}
