/*
 * Toggles which course-outline row is open. A tap on the open row closes it, and a tap on any
 * other row opens that one instead. It then swaps the arrow image and rebinds the whole list from
 * the static state.
 */
package com.welvirex.adapter;

import android.view.View;
import android.widget.ImageView;

import com.welvirex.R;

class CourseNodesClickListener implements View.OnClickListener {
    final CourseNodesAdapter adapter;
    final int position;

    CourseNodesClickListener(CourseNodesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (CourseNodesAdapter.selectedPosition == position && CourseNodesAdapter.expanded) {
            CourseNodesAdapter.expanded = false;
            arrowOf(view).setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.shouqi));

        } else {
            CourseNodesAdapter.expanded = true;
            arrowOf(view).setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.xiala));

        }

        CourseNodesAdapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    private ImageView arrowOf(View view) {
        // Looks up the arrow inside the tapped row by the holder's view id. If no ImageView is
        // found there, it uses the arrow of the most recently bound holder.
        View arrow = view.findViewById(adapter.holder.arrowView.getId());
        return arrow instanceof ImageView ? (ImageView) arrow : adapter.holder.arrowView;
    }
}
