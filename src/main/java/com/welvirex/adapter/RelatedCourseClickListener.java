/*
 * Passes a related-course item click to RelatedCourseAdapter's onItemListener, with the view and
 * the holder's layout position read at click time. A null listener ignores the click.
 */
package com.welvirex.adapter;

import android.view.View;

class RelatedCourseClickListener implements View.OnClickListener {
    final RelatedCourseAdapter.ItemViewHolder holder;
    final RelatedCourseAdapter adapter;

    RelatedCourseClickListener(RelatedCourseAdapter.ItemViewHolder viewHolder, RelatedCourseAdapter adapter) {
        holder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.onItemListener == null) {
            return;
        }
        adapter.onItemListener.onItem(view, holder.getLayoutPosition());
    }
}
