/*
 * Forwards a click on a search detail row to the adapter's itemClickListener, using the holder's
 * layout position as read at click time; it does nothing while no listener is set.
 */
package com.welvirex.adapter;

import android.view.View;

class SearchHolderClickListener implements View.OnClickListener {
    final SearchDetailsGAdapter.MicroViewHolder holder;
    final SearchDetailsGAdapter adapter;

    SearchHolderClickListener(SearchDetailsGAdapter.MicroViewHolder viewHolder, SearchDetailsGAdapter adapter) {
        this.holder = viewHolder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        if (adapter.itemClickListener == null) {
            return;
        }
        adapter.itemClickListener.OnItemClick(view, holder.getLayoutPosition());
    }
}
