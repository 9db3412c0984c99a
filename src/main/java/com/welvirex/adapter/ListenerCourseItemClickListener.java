/*
 * Click handler for a ListenerCourseAdapter row. It does nothing while the adapter has no
 * listener; otherwise it passes the clicked view and the holder's layout position at click time to
 * onItemClikc.
 */
package com.welvirex.adapter;

import android.view.View;

class ListenerCourseItemClickListener implements View.OnClickListener {
    final ListenerCourseAdapter.ListenerCourseViewHolder holder;
    final ListenerCourseAdapter adapter;

    ListenerCourseItemClickListener(ListenerCourseAdapter.ListenerCourseViewHolder holder, ListenerCourseAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener == null) {
            return;
        }

        adapter.listener.onItemClikc(view, holder.getLayoutPosition());
    }
}
