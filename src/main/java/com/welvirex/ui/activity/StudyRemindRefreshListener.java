/*
 * Pull-to-refresh handler that resets the activity's current page to 1 and reloads plans from that
 * first page.
 */
package com.welvirex.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class StudyRemindRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final StudyRemindActivity activity;

    StudyRemindRefreshListener(StudyRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 1;
        activity.loadPlans(activity.currentPage);
    }
}
