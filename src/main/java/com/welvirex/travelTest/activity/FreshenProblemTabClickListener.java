/*
 * A click on the tab view starts a refresh on the activity's refresh layout by calling autoRefresh
 * with 0.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class FreshenProblemTabClickListener implements View.OnClickListener {
    final FreshenProblemActivity activity;
    FreshenProblemTabClickListener(FreshenProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh(0);
    }
}
