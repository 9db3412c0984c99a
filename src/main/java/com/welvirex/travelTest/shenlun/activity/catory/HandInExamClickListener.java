/*
 * Routes each click to CatoryAnswerActivity.onViewClicked. It extends ButterKnife's
 * DebouncingOnClickListener, so a rapid repeat tap is dropped.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandInExamClickListener extends DebouncingOnClickListener {
    final CatoryAnswerActivity_ViewBinding binding;
    final CatoryAnswerActivity activity;

    HandInExamClickListener(CatoryAnswerActivity_ViewBinding binding, CatoryAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, and the activity decides what the click does.
        activity.onViewClicked(view);
    }
}
