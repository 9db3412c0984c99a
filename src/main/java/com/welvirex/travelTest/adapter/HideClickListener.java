/*
 * Handles the control that dismisses a DryRelaTestListAdapter row's download panel. It hides the
 * panel and clears the row's long-click flag, so later plain taps on that row reach the item click
 * listener again.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final DryRelaTestListAdapter adapter;
    final DryRelaTestListAdapter.ExamViewHolder holder;
    final int position;

    HideClickListener(DryRelaTestListAdapter adapter, DryRelaTestListAdapter.ExamViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.downLayout.setVisibility(View.GONE);
        if (adapter.examList.size() <= position) {
            return;
        }
        adapter.examList.get(position).setLongClick(false);
    }
}
