/*
 * A linear layout manager that refuses scrolling in both directions, so the card analysis
 * RecyclerView lays out its items but never scrolls them. Orientation and reversal come from the
 * caller.
 */
package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class CardAnalysisLayoutManager extends LinearLayoutManager {
    final CardAnalysisActivity activity;
    CardAnalysisLayoutManager(CardAnalysisActivity activity, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.activity = activity;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
