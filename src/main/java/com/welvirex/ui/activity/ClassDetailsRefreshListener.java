/*
 * On pull-to-refresh, empties the activity's comments list and then calls requestComments, so the
 * reload fills an empty list rather than adding to the old entries.
 */
package com.welvirex.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class ClassDetailsRefreshListener implements OnRefreshListener {
    final ClassDetailsActivity activity;

    ClassDetailsRefreshListener(ClassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.comments.clear();
        activity.requestComments();
    }
}
