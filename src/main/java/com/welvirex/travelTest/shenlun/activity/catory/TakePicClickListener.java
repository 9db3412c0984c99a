/*
 * ButterKnife debounced listener that forwards every click to CatoryAnswerActivity.onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakePicClickListener extends DebouncingOnClickListener {
    final CatoryAnswerActivity_ViewBinding binding;
    final CatoryAnswerActivity activity;

    TakePicClickListener(CatoryAnswerActivity_ViewBinding binding, CatoryAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the original view, so all decisions about this click stay inside the activity's
        // handler.
        activity.onViewClicked(view);
    }
}
