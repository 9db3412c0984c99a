/*
 * A grid layout manager that reports it cannot scroll horizontally or vertically, so the
 * RecyclerView using it never scrolls its own content.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class DryRunAnswerNoScrollLayoutManager extends GridLayoutManager {

    final DryRunAnswerNameAdapter adapter;

    /**
     * spanCount is the number of grid columns in the default vertical orientation.
     */
    DryRunAnswerNoScrollLayoutManager(DryRunAnswerNameAdapter dryRunAnswerNameAdapter, Context context, int spanCount) {
        super(context, spanCount);
        adapter = dryRunAnswerNameAdapter;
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
