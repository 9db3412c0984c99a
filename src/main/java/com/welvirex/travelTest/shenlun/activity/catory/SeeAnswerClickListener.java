/*
 * Debounced click listener built on ButterKnife's base class that routes every click to
 * CatoryAnswerActivity.onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SeeAnswerClickListener extends DebouncingOnClickListener {
    final CatoryAnswerActivity_ViewBinding binding;
    final CatoryAnswerActivity activity;

    SeeAnswerClickListener(CatoryAnswerActivity_ViewBinding binding, CatoryAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes to the activity unchanged, and it decides the effect.
        activity.onViewClicked(view);
    }
}
