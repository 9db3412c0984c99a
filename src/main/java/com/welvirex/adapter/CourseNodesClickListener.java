package com.welvirex.adapter;

import android.view.View;

import com.welvirex.R;

/**
 * Toggles which first-level row is expanded.
 */
class CourseNodesClickListener implements View.OnClickListener {
    final CourseNodesAdapter adapter;
    final int position;

    CourseNodesClickListener(CourseNodesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A second click on the open row collapses it. A click on any other row opens that row
        // instead, so at most one row is open.
        if (CourseNodesAdapter.selectedPosition == position && CourseNodesAdapter.expanded) {
            CourseNodesAdapter.expanded = false;
            adapter.holder.arrowView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.shouqi));

        } else {
            CourseNodesAdapter.expanded = true;
            adapter.holder.arrowView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.xiala));

        }

        CourseNodesAdapter.selectedPosition = position;
        // Rebinds every row so visibility follows the new static state.
        adapter.notifyDataSetChanged();
    }
}
