/*
 * Grid layout manager for the report screen that refuses scrolling in both directions. The
 * RecyclerView using it therefore never scrolls on its own, and any scrolling is left to an
 * enclosing view.
 */
package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

 class FreshenProblemReportLayoutManager extends GridLayoutManager {

     final FreshenProblemReportActivity activity;

     FreshenProblemReportLayoutManager(FreshenProblemReportActivity
            freshenProblemReportActivity, Context context, int spanCount) {
         super(context,spanCount);
         this.activity=freshenProblemReportActivity;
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
