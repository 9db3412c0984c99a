/*
 * Sends debounced clicks on a bound view to FeedbackActivity.onViewClicked. The Butterknife base
 * class drops repeated clicks, and the binding is kept alongside the target.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSubmitViewClickAction extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity target;
    FeedbackSubmitViewClickAction(FeedbackActivity_ViewBinding activity_ViewBinding, FeedbackActivity activity) {
        this.binding = activity_ViewBinding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
