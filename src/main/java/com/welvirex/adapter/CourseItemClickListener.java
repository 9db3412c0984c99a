/*
 * Forwards a row click to CourseListAdapter's itemClickListener, with the position captured at
 * bind time. The listener is read on each click, and a null listener ignores the click.
 */
package com.welvirex.adapter;

import android.view.View;

class CourseItemClickListener implements View.OnClickListener {
    final CourseListAdapter adapter;
    final int position;

    CourseItemClickListener(CourseListAdapter courseListAdapter, int position) {
        adapter = courseListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
