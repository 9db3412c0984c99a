/*
 * Shows the image-source dialog when a feedback grid entry of type 1 is tapped; taps on entries of
 * any other type do nothing.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class FeedbackItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FeedbackActivity activity;
    FeedbackItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (activity.feedbackItems.get(position).getType() == 1) {
            activity.showImageSourceDialog();
        }
    }
}
