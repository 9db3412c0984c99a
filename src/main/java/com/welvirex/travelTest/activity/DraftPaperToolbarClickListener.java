/*
 * Relays each click that passes the debouncing base to the draft-paper activity, which chooses the
 * action from the view it receives.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onViewClicked, the single handler all seven bindings share.
 */
class DraftPaperToolbarClickListener extends DebouncingOnClickListener {
    final DraftPaperActivity_ViewBinding binding;
    final DraftPaperActivity activity;

    DraftPaperToolbarClickListener(DraftPaperActivity_ViewBinding draftPaperActivity_ViewBinding, DraftPaperActivity draftPaperActivity) {
        this.binding = draftPaperActivity_ViewBinding;
        this.activity = draftPaperActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so onViewClicked must branch on its id to tell this
        // binding apart.
        this.activity.onViewClicked(view);
    }
}
