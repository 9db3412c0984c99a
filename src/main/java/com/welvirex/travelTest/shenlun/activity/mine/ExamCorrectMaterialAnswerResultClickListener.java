/*
 * Butterknife click listener for ExamCorrectMaterialActivity; once the base class has filtered out
 * quick repeat taps, doClick hands the clicked View to the activity's onViewClicked unchanged.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectMaterialAnswerResultClickListener extends DebouncingOnClickListener {
    final ExamCorrectMaterialActivity_ViewBinding binding;
    final ExamCorrectMaterialActivity activity;
    ExamCorrectMaterialAnswerResultClickListener(ExamCorrectMaterialActivity_ViewBinding binding, ExamCorrectMaterialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
