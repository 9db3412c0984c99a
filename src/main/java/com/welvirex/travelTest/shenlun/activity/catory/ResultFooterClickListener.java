/*
 * Debounced click listener built by the result screen's view binding. It forwards each click to
 * the activity's onViewClicked, which decides the action from the clicked view.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResultFooterClickListener extends DebouncingOnClickListener {
    final CatoryResultActivity activity;
    final CatoryResultActivity_ViewBinding binding;

    ResultFooterClickListener(CatoryResultActivity_ViewBinding binding, CatoryResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
