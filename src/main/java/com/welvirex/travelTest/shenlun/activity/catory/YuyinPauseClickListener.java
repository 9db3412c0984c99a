/*
 * Debounced listener, built on ButterKnife's base class, that hands each click to
 * CatoryAnswerActivity.onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YuyinPauseClickListener extends DebouncingOnClickListener {
    final CatoryAnswerActivity_ViewBinding binding;
    final CatoryAnswerActivity activity;

    YuyinPauseClickListener(CatoryAnswerActivity_ViewBinding binding, CatoryAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Forwards the clicked view unchanged, leaving all behaviour to the activity's shared
        // handler.
        activity.onViewClicked(view);
    }
}
