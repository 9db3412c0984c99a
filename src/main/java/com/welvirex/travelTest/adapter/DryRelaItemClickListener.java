/*
 * Handles a plain tap on a DryRelaTestListAdapter row by reporting its position to the adapter's
 * clickListener, unless the row is in its long-click state.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class DryRelaItemClickListener implements View.OnClickListener {
    final DryRelaTestListAdapter adapter;
    final int position;

    DryRelaItemClickListener(DryRelaTestListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.examList.size() <= position) {
            return;
        }
        // A row flagged by a long press ignores taps until HideClickListener or
        // DownloadClickListener clears the flag.
        if (!adapter.examList.get(position).isLongClick()) {
            if (adapter.clickListener != null) {
                adapter.clickListener.onItemClick(position);
            }

            adapter.examList.get(position).setLongClick(false);
        }
    }
}
