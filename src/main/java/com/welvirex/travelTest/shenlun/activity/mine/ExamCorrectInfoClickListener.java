/*
 * Butterknife click listener for ExamCorrectInfoActivity; the base class drops rapid repeat
 * clicks, and each accepted one is forwarded with its View to onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectInfoClickListener extends DebouncingOnClickListener {
    final ExamCorrectInfoActivity_ViewBinding binding;
    final ExamCorrectInfoActivity activity;
    ExamCorrectInfoClickListener(ExamCorrectInfoActivity_ViewBinding binding, ExamCorrectInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
