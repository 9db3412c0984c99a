/*
 * Sends taps on the answer card view of RealQuestionActivity to its shared onViewClicked handler,
 * after debouncing drops rapid repeat clicks.
 */
package com.welvirex.cause.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealQuestionAnswerCardViewClick extends DebouncingOnClickListener {
    final RealQuestionActivity_ViewBinding binding;
    final RealQuestionActivity activity;
    RealQuestionAnswerCardViewClick(RealQuestionActivity_ViewBinding binding, RealQuestionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
