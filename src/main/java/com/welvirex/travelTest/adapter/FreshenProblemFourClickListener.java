/*
 * Passes a tap to the host FreshenProblemReportActivity's logClick, with code 4 and the id of the
 * row at the position captured when binding. The host context must be that activity, or the cast
 * throws.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.activity.FreshenProblemReportActivity;

class FreshenProblemFourClickListener implements View.OnClickListener {

    final FrshemProbleFourAdapter adapter;
    final int position;

    FreshenProblemFourClickListener(FrshemProbleFourAdapter frshemProbleFourAdapter, int position) {
        adapter = frshemProbleFourAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((FreshenProblemReportActivity) adapter.context).logClick(4, adapter.items.get(position).getId());
    }
}
