package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for the per category result list of SimulationReprotActivity. The list
 * does not scroll on its own; the page around it scrolls, so its full height counts in the screenshot.
 */
class ExamLayoutManager extends LinearLayoutManager {
    final SimulationReprotActivity activity;

    ExamLayoutManager(SimulationReprotActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
