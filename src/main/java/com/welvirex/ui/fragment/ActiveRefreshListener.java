package com.welvirex.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ActiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActiveFragment fragment;

    ActiveRefreshListener(ActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Every pull-to-refresh starts paging over at page 1, so ActiveListCallback replaces the
        // list, and reloads through loadAllActivities with 0.
        fragment.page = 1;
        fragment.loadAllActivities(0);
    }
}
