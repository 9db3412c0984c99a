package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click to onViewClicked with the tapped view. Repeats within the same frame are
 * dropped.
 */
class ResultNavClickListener extends DebouncingOnClickListener {
    final CatoryResultActivity activity;
    final CatoryResultActivity_ViewBinding binding;

    ResultNavClickListener(CatoryResultActivity_ViewBinding binding, CatoryResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
