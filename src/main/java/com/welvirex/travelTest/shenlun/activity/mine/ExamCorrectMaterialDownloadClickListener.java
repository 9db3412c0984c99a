/*
 * Butterknife-bound debounced click listener for ExamCorrectMaterialActivity; the base class
 * ignores taps arriving in quick succession, and every click it lets through reaches onViewClicked
 * with its View.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectMaterialDownloadClickListener extends DebouncingOnClickListener {
    final ExamCorrectMaterialActivity_ViewBinding binding;
    final ExamCorrectMaterialActivity activity;
    ExamCorrectMaterialDownloadClickListener(ExamCorrectMaterialActivity_ViewBinding binding,
                                      ExamCorrectMaterialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
