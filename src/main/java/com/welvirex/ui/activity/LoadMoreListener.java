/*
 * Loads the next page of the high-score list when the user pulls up, keeping the current filters.
 */
package com.welvirex.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final HighScoreDataActivity activity;
    LoadMoreListener(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is advanced before the call, for example from 1 to 2, so the request asks for the
        // following page.
        activity.pageNo++;
        activity.loadData(activity.pageNo, activity.subjectIndex, activity.areaIndex, activity.url, false);
    }
}
