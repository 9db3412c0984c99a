/*
 * Routes clicks on a bound view to AnswerCardActivity.onViewClicked with the clicked view, through
 * ButterKnife's DebouncingOnClickListener, which ignores repeat clicks in quick succession.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AnswerCardBackBtnClickAction extends DebouncingOnClickListener {
    final AnswerCardActivity_ViewBinding binding;
    final AnswerCardActivity activity;
    AnswerCardBackBtnClickAction(AnswerCardActivity_ViewBinding binding, AnswerCardActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(final View view) {
        activity.onViewClicked(view);
    }
}
