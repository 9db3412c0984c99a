/*
 * Asks for the next page when the list scrolls to its end. It advances currentPage before loading,
 * so page 1 becomes 2, and StudyRemindHandler appends that page.
 */
package com.welvirex.ui.activity;

import com.welvirex.view.LoadMoreListView;

class StudyRemindLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    StudyRemindLoadMoreListener(StudyRemindActivity activity)
    {
            this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.currentPage = this.activity.currentPage + 1;
        this.activity.loadPlans(this.activity.currentPage);
    }

    final StudyRemindActivity activity;
}
