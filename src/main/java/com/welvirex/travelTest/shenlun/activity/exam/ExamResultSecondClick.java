/*
 * Forwards a debounced click to the result activity's onViewClicked, which branches on the view;
 * the binding field is kept but not read here.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamResultSecondClick extends DebouncingOnClickListener {

    final ExamResultActivity_ViewBinding binding;
    final ExamResultActivity activity;

    ExamResultSecondClick(ExamResultActivity_ViewBinding binding, ExamResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
