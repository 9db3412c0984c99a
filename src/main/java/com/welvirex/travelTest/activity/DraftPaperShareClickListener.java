/*
 * Sends a click on its view to DraftPaperActivity.onViewClicked. ButterKnife's debouncing base
 * filters out rapid repeat clicks first.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DraftPaperShareClickListener extends DebouncingOnClickListener {
    final DraftPaperActivity_ViewBinding binding;
    final DraftPaperActivity activity;

    DraftPaperShareClickListener(DraftPaperActivity_ViewBinding draftPaperActivity_ViewBinding, DraftPaperActivity draftPaperActivity) {
        this.binding = draftPaperActivity_ViewBinding;
        this.activity = draftPaperActivity;
    }

    /**
     * Runs only when the debounce lets a click through, and passes its view on unchanged.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
