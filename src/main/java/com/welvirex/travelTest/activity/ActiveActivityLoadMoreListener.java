/*
 * Advances the activity's shared page counter and asks the activity to load that page whenever the
 * list view requests more rows.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.view.NoNestLoadMoreListView;

class ActiveActivityLoadMoreListener implements NoNestLoadMoreListView.OnLoadMoreListener {

    final ActiveActivity activity;

    ActiveActivityLoadMoreListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        activity.loadAllActivities(activity.page);
    }
}
