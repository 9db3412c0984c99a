/*
 * Routes debounced clicks to DraftPaperActivity.onViewClicked. The ButterKnife base ignores clicks
 * until its posted re-enable runs.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DraftPaperUndoClickListener extends DebouncingOnClickListener {
    final DraftPaperActivity_ViewBinding binding;
    final DraftPaperActivity activity;

    DraftPaperUndoClickListener(DraftPaperActivity_ViewBinding draftPaperActivity_ViewBinding, DraftPaperActivity draftPaperActivity) {
        this.binding = draftPaperActivity_ViewBinding;
        this.activity = draftPaperActivity;
    }

    /**
     * Called by the base class for each accepted click, with the clicked view.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
