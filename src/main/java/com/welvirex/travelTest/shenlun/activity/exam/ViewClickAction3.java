/*
 * Debounced Butter Knife listener that sends the clicked view to the activity's shared
 * onViewClicked handler.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickAction3 extends DebouncingOnClickListener {
    final ExamAnswerActivity activity;
    final ExamAnswerActivity_ViewBinding binding;

    ViewClickAction3(ExamAnswerActivity_ViewBinding examAnswerActivity_ViewBinding, ExamAnswerActivity examAnswerActivity) {
        binding = examAnswerActivity_ViewBinding;
        activity = examAnswerActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
