/*
 * Debounced ButterKnife click listener that sends every click on its view to
 * CatoryAnswerActivity.onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideQuestionClickListener extends DebouncingOnClickListener {
    final CatoryAnswerActivity_ViewBinding binding;
    final CatoryAnswerActivity activity;

    HideQuestionClickListener(CatoryAnswerActivity_ViewBinding binding, CatoryAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Hands over the clicked view itself. The activity's one handler reacts to it.
        activity.onViewClicked(view);
    }
}
