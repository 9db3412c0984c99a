/*
 * Forwards taps on views bound for AllRealQuestionActivity to its OnClick handler, after the
 * debouncing base class has dropped rapid repeat clicks on the same view.
 */
package com.welvirex.cause.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllRealQuestionClickListener extends DebouncingOnClickListener {
    final AllRealQuestionActivity_ViewBinding binding;
    final AllRealQuestionActivity activity;
    AllRealQuestionClickListener(AllRealQuestionActivity_ViewBinding binding, AllRealQuestionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
