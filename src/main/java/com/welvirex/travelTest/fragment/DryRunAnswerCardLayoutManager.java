/*
 * A LinearLayoutManager that reports that it cannot scroll in either direction, so the
 * RecyclerView using it does not scroll its own content. It stores the fragment but never reads
 * it.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class DryRunAnswerCardLayoutManager extends LinearLayoutManager {
    final DryRunAnswerCardFragment fragment;

    DryRunAnswerCardLayoutManager(DryRunAnswerCardFragment dryRunAnswerCardFragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.fragment = dryRunAnswerCardFragment;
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
