/*
 * Forwards debounced clicks to DraftPaperActivity.onViewClicked. The ButterKnife base discards
 * further clicks until its re-enable post runs.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DraftPaperPenClickListener extends DebouncingOnClickListener {
    final DraftPaperActivity_ViewBinding binding;
    final DraftPaperActivity activity;

    DraftPaperPenClickListener(DraftPaperActivity_ViewBinding draftPaperActivity_ViewBinding, DraftPaperActivity draftPaperActivity) {
        this.binding = draftPaperActivity_ViewBinding;
        this.activity = draftPaperActivity;
    }

    /**
     * The base class calls this only after the debounce check; the view is passed straight
     * through.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
