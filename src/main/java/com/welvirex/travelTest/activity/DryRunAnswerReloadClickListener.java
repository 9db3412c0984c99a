/*
 * Routes debounced clicks to DryRunAnswerActivity.onViewClicked. DebouncingOnClickListener
 * swallows taps that come too soon after another, and the view is handed on so the shared method
 * can tell sources apart.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunAnswerReloadClickListener extends DebouncingOnClickListener {
    final DryRunAnswerActivity_ViewBinding binding;
    final DryRunAnswerActivity activity;

    DryRunAnswerReloadClickListener(DryRunAnswerActivity_ViewBinding binding, DryRunAnswerActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
