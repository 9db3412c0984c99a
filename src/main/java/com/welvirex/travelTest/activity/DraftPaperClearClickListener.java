/*
 * Routes a click on its view to DraftPaperActivity.onViewClicked. ButterKnife's debouncing base
 * ignores clicks until it re-enables clicking.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DraftPaperClearClickListener extends DebouncingOnClickListener {
    final DraftPaperActivity_ViewBinding binding;
    final DraftPaperActivity activity;

    DraftPaperClearClickListener(DraftPaperActivity_ViewBinding draftPaperActivity_ViewBinding, DraftPaperActivity draftPaperActivity) {
        this.binding = draftPaperActivity_ViewBinding;
        this.activity = draftPaperActivity;
    }

    /**
     * Called only for clicks that pass the debounce; the activity gets the clicked view as is.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
