/*
 * Grid layout manager held by SaoMaAnswerNameAdapter that refuses scrolling in both directions, so
 * the RecyclerView never scrolls its content by touch. The constructor passes only the context and
 * span count, so the orientation stays at the GridLayoutManager default, vertical.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class NonScrollHorizontalGridLayoutManager extends GridLayoutManager {
    final SaoMaAnswerNameAdapter adapter;

    NonScrollHorizontalGridLayoutManager(SaoMaAnswerNameAdapter adapter, Context context, int spanCount) {
        super(context, spanCount);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
