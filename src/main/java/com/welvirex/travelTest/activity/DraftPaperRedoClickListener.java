/*
 * Hands clicks to DraftPaperActivity.onViewClicked after ButterKnife's debounce. Repeat clicks
 * that come before clicking is re-enabled never reach doClick.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DraftPaperRedoClickListener extends DebouncingOnClickListener {
    final DraftPaperActivity_ViewBinding binding;
    final DraftPaperActivity activity;

    DraftPaperRedoClickListener(DraftPaperActivity_ViewBinding draftPaperActivity_ViewBinding, DraftPaperActivity draftPaperActivity) {
        this.binding = draftPaperActivity_ViewBinding;
        this.activity = draftPaperActivity;
    }

    /**
     * Invoked for accepted clicks only; the activity receives the same view.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
