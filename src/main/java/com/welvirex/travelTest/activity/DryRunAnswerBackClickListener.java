/*
 * Butter Knife's DebouncingOnClickListener drops taps that follow another too quickly. Each
 * accepted click is passed, with its view, to DryRunAnswerActivity.onViewClicked, the one handler
 * shared by these listeners.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunAnswerBackClickListener extends DebouncingOnClickListener {
    final DryRunAnswerActivity_ViewBinding binding;
    final DryRunAnswerActivity activity;

    DryRunAnswerBackClickListener(DryRunAnswerActivity_ViewBinding binding, DryRunAnswerActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
