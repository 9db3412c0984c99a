package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * This grid never scrolls vertically, so vertical drags are left to the enclosing view. i is the
 * span count.
 */
class NonScrollGridLayoutManager extends GridLayoutManager {
    final RxaminationAnswerAdapter adapter;

    NonScrollGridLayoutManager(RxaminationAnswerAdapter adapter2, Context context, int i) {
        super(context, i);
        this.adapter = adapter2;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
