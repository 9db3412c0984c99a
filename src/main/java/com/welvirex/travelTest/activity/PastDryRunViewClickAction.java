/*
 * Debounced click action that calls the activity's onViewClicked for any view it is attached to;
 * the view binding is only kept as a field.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PastDryRunViewClickAction extends DebouncingOnClickListener {
    final PastDryRunActivity_ViewBinding binding;
    final PastDryRunActivity activity;

    PastDryRunViewClickAction(PastDryRunActivity_ViewBinding binding, PastDryRunActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
