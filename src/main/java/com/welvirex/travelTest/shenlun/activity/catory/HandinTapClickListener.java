/*
 * Debounced click listener built by the hand-in screen's view binding. It hands the clicked view
 * to the activity's onViewClicked, where the actual action is chosen.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandinTapClickListener extends DebouncingOnClickListener {
    final CatoryHandinActivity activity;
    final CatoryHandinActivity_ViewBinding binding;

    HandinTapClickListener(CatoryHandinActivity_ViewBinding binding, CatoryHandinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
