package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as FeedbackSubmitViewClickAction for the close image; repeated clicks in the same frame are
 * dropped.
 */
class FeedbackCloseViewClickAction extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity target;
    FeedbackCloseViewClickAction(FeedbackActivity_ViewBinding activity_ViewBinding, FeedbackActivity activity) {
        this.binding = activity_ViewBinding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
