/*
 * Clears every long-click flag in DryRelaTestFragment each time its list scrolls, so that a
 * long-pressed row does not keep that state while the list moves. The scroll-state callback only
 * calls the superclass.
 */
package com.welvirex.travelTest.fragment;

import android.support.v7.widget.RecyclerView;


class DryRelaScrollListener extends RecyclerView.OnScrollListener {
    final DryRelaTestFragment fragment;

    DryRelaScrollListener(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This runs on every onScrolled call whatever dx and dy are, and each time it refreshes
        // the whole adapter.
        if (!(this.fragment.items == null || this.fragment.items.size() <= 0 || this.fragment.items == null || this.fragment.items.size() <= 0)) {
            for (int i = 0; i < this.fragment.items.size(); i++) {
                this.fragment.items.get(i).setLongClick(false);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
