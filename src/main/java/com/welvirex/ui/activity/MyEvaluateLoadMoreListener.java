/*
 * Moves the evaluation list to its next page on pull-up. pageIndex is raised before the request,
 * so the load and MyEvaluateHandler both see the new number, e.g. 1 becomes 2.
 */
package com.welvirex.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MyEvaluateLoadMoreListener implements OnLoadMoreListener {
    final MyEvaluateActivity activity;

    MyEvaluateLoadMoreListener(MyEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.pageIndex++;
        activity.loadComments(activity.pageIndex);
    }
}
