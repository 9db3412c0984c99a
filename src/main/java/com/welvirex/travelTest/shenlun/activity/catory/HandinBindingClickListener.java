/*
 * Debounced click listener built by the hand-in screen's view binding. It forwards each click to
 * the activity's onViewClicked, which decides the action from the clicked view.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandinBindingClickListener extends DebouncingOnClickListener {
    final CatoryHandinActivity activity;
    final CatoryHandinActivity_ViewBinding binding;

    HandinBindingClickListener(CatoryHandinActivity_ViewBinding binding, CatoryHandinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
