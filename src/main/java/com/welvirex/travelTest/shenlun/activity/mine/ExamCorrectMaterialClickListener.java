/*
 * Debounced click listener bound on ExamCorrectMaterialActivity; it adds no logic of its own and
 * passes the tapped View to onViewClicked, so what the click does is settled there.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamCorrectMaterialClickListener extends DebouncingOnClickListener {
    final ExamCorrectMaterialActivity_ViewBinding binding;
    final ExamCorrectMaterialActivity activity;
    ExamCorrectMaterialClickListener(ExamCorrectMaterialActivity_ViewBinding binding, ExamCorrectMaterialActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
