/*
 * Same forwarding as the first hand-in click listener: a debounced click passes the view to
 * onViewClicked. The binding field is stored but not read.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamHandinSecondClick extends DebouncingOnClickListener {

    final ExamHandinActivity_ViewBinding binding;
    final ExamHandinActivity activity;

    ExamHandinSecondClick(ExamHandinActivity_ViewBinding binding, ExamHandinActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
