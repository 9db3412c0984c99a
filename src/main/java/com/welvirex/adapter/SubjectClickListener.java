/*
 * Click handler that calls the adapter's itemClickListener with the holder's nameView, rather than
 * the clicked view, and the holder's adapter position; it does nothing when no listener is set.
 */
package com.welvirex.adapter;

import android.view.View;

class SubjectClickListener implements View.OnClickListener {
    final SubjectAdapter.SubjectViewHolder holder;
    final SubjectAdapter adapter;

    SubjectClickListener(SubjectAdapter.SubjectViewHolder viewHolder, SubjectAdapter adapter) {
        this.holder = viewHolder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        if (adapter.itemClickListener == null) {
            return;
        }
        adapter.itemClickListener.onItemClick(holder.nameView, holder.getAdapterPosition());
    }
}
