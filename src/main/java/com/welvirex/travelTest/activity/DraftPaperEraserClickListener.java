/*
 * Passes a click to DraftPaperActivity.onViewClicked through ButterKnife's
 * DebouncingOnClickListener. That base drops clicks that arrive before its posted re-enable runs.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DraftPaperEraserClickListener extends DebouncingOnClickListener {
    final DraftPaperActivity_ViewBinding binding;
    final DraftPaperActivity activity;

    DraftPaperEraserClickListener(DraftPaperActivity_ViewBinding draftPaperActivity_ViewBinding, DraftPaperActivity draftPaperActivity) {
        this.binding = draftPaperActivity_ViewBinding;
        this.activity = draftPaperActivity;
    }

    /**
     * Runs once per accepted click and forwards the view unchanged to the activity.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
