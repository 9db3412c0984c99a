package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for the task list in the share section of SimulationReprotActivity. The list
 * does not scroll on its own; the page around it scrolls, so its full height counts in the screenshot.
 */
class GodLayoutManager extends LinearLayoutManager {
    final SimulationReprotActivity activity;

    GodLayoutManager(SimulationReprotActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
