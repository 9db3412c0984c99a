/*
 * Toggles which middle-level outline row is open, closing it on a second tap. It then rebinds the
 * list so that row's lessons appear or disappear.
 */
package com.welvirex.adapter;

import android.view.View;

import com.welvirex.R;

class NodesInfoClickListener implements View.OnClickListener {
    final NodesInfoAdapter adapter;
    final int position;

    NodesInfoClickListener(NodesInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (NodesInfoAdapter.selectedPosition == position && NodesInfoAdapter.expanded) {
            // The arrow that changes belongs to the most recently bound holder, which need not be
            // the tapped row.
            adapter.holder.arrowView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.shouqi));
            NodesInfoAdapter.expanded = false;

        } else {
            NodesInfoAdapter.expanded = true;
            adapter.holder.arrowView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.xiala));
        }

        NodesInfoAdapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
