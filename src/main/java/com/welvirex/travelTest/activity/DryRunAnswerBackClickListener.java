package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler from the view binding. Rapid repeat clicks are dropped, and the rest go
 * to the activity's onViewClicked.
 */
class DryRunAnswerBackClickListener extends DebouncingOnClickListener {
    final DryRunAnswerActivity_ViewBinding binding;
    final DryRunAnswerActivity activity;

    DryRunAnswerBackClickListener(DryRunAnswerActivity_ViewBinding dryRunAnswerActivity_ViewBinding, DryRunAnswerActivity dryRunAnswerActivity) {
        super();
        this.binding = dryRunAnswerActivity_ViewBinding;
        this.activity = dryRunAnswerActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
