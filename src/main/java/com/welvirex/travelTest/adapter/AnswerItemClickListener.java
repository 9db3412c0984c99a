/*
 * Records which answer was tapped in RxaminationAnswerItemsAdapter and reports it to that
 * adapter's listener.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.SimulationReprotBeen;

class AnswerItemClickListener implements View.OnClickListener {
    final RxaminationAnswerItemsAdapter adapter;
    final String id;

    AnswerItemClickListener(RxaminationAnswerItemsAdapter adapter, String id) {
        this.adapter = adapter;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // id must be a decimal integer string, or parseInt throws NumberFormatException. An index
        // at or past the list end still becomes selectedIndex and is reported, but selectedId
        // keeps its old value. Example: with 4 items, id "5" reports 5 with the previous id.
        this.adapter.selectedIndex = Integer.parseInt(this.id);
        if (this.adapter.selectedIndex < this.adapter.items.size()) {
            this.adapter.selectedId = this.adapter.items.get(this.adapter.selectedIndex).getId();
        }
        if (this.adapter.listener != null) {
            this.adapter.listener.onAnswerSelected(this.adapter.selectedIndex, this.adapter.selectedId);
        }
    }
}
