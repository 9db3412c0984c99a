/*
 * Second Butterknife listener bound for ExamCorrectInfoActivity; it behaves exactly like
 * ExamCorrectInfoClickListener, forwarding each debounced click and its source View to
 * onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectInfoClickListener2 extends DebouncingOnClickListener {
    final ExamCorrectInfoActivity_ViewBinding binding;
    final ExamCorrectInfoActivity activity;
    ExamCorrectInfoClickListener2(ExamCorrectInfoActivity_ViewBinding binding, ExamCorrectInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
