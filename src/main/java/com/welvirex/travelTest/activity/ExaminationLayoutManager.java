package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for the per category result list of FreshenProblemReportActivity. The list does not scroll on its own; the
 * page around it scrolls.
 */
class ExaminationLayoutManager extends LinearLayoutManager {
    final FreshenProblemReportActivity activity;

    ExaminationLayoutManager(FreshenProblemReportActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
