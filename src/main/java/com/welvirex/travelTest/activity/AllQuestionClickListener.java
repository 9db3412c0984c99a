/*
 * Forwards each click that gets past ButterKnife's debouncing to the activity's OnClick method, so
 * quick repeated taps on the bound views reach the handler once.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllQuestionClickListener extends DebouncingOnClickListener {
    final AllQuestionActivity_ViewBinding binding;
    final AllQuestionActivity activity;

    AllQuestionClickListener(AllQuestionActivity_ViewBinding binding, AllQuestionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
