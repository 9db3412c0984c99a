/*
 * Debounced click listener built by the hand-in screen's view binding. Every accepted click goes
 * to the activity's onViewClicked, which branches on the view passed in.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandinPressClickListener extends DebouncingOnClickListener {
    final CatoryHandinActivity activity;
    final CatoryHandinActivity_ViewBinding binding;

    HandinPressClickListener(CatoryHandinActivity_ViewBinding binding, CatoryHandinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
