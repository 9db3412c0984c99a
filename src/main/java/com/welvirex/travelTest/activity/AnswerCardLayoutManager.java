/*
 * A grid layout manager that reports no horizontal and no vertical scrolling, so the RecyclerView
 * using it never scrolls its cells itself; the span count comes from the caller.
 */
package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class AnswerCardLayoutManager extends GridLayoutManager {
    final AnswerCardActivity activity;
    AnswerCardLayoutManager(AnswerCardActivity activity, Context context, int spanCount) {
        super(context, spanCount);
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
