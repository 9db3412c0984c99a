/*
 * Another debounced Butterknife click handler on ExamCorrectInfoActivity; the clicked View goes
 * straight to onViewClicked, so any per-view behaviour lives in that method and not here.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectInfoClickListener3 extends DebouncingOnClickListener {
    final ExamCorrectInfoActivity_ViewBinding binding;
    final ExamCorrectInfoActivity activity;
    ExamCorrectInfoClickListener3(ExamCorrectInfoActivity_ViewBinding binding, ExamCorrectInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
