/*
 * Handles a long press on a DryRelaTestListAdapter row by moving the single long-click mark to
 * that row and redrawing the list. adapter.selectedPosition records the marked row, and -1 is
 * treated as no earlier mark.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class DryRelaLongClickListener implements View.OnLongClickListener {
    final DryRelaTestListAdapter adapter;
    final int position;

    DryRelaLongClickListener(DryRelaTestListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.selectedPosition != position) {
            if (adapter.examList.size() <= position) {
                return true;
            }
            adapter.examList.get(position).setLongClick(true);
            // Example: with the mark on row 2, a long press on row 5 flags 5, unflags 2 and sets
            // selectedPosition to 5.
            if (adapter.selectedPosition != -1) {
                if (adapter.examList.size() <= adapter.selectedPosition) {
                    return true;
                }
                adapter.examList.get(adapter.selectedPosition).setLongClick(false);
            }
        } else {
            adapter.examList.get(position).setLongClick(true);
        }

        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // Returning true consumes the press, so no plain click is also delivered.
        return true;
    }
}
