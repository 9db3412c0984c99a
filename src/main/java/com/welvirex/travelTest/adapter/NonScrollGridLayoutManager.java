/*
 * Grid layout manager with vertical scrolling turned off, so the RecyclerView does not scroll its
 * own content on vertical drags. It uses the given span count and the default vertical
 * orientation.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class NonScrollGridLayoutManager extends GridLayoutManager {
    final RxaminationAnswerAdapter adapter;

    NonScrollGridLayoutManager(RxaminationAnswerAdapter adapter, Context context, int spanCount) {
        super(context, spanCount);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
