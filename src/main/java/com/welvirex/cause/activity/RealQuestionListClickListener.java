/*
 * Forwards taps on views bound for RealQuestionListActivity to its OnClick method, once the
 * debouncing base class has filtered repeat clicks.
 */
package com.welvirex.cause.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealQuestionListClickListener extends DebouncingOnClickListener {
    final RealQuestionListActivity_ViewBinding binding;
    final RealQuestionListActivity activity;
    RealQuestionListClickListener(RealQuestionListActivity_ViewBinding binding, RealQuestionListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
