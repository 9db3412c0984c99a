package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A debounced tap is handed to the activity's onViewClicked, and rapid repeats are ignored.
 */
class ResultTabClickListener extends DebouncingOnClickListener {
    final CatoryResultActivity activity;
    final CatoryResultActivity_ViewBinding binding;

    ResultTabClickListener(CatoryResultActivity_ViewBinding binding, CatoryResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
