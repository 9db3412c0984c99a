/*
 * Forwards the clicked view to ExamDetailsActivity.onViewClicked, after ButterKnife's debouncing
 * base class has filtered out rapid repeat clicks.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExamDetailsViewClick4 extends DebouncingOnClickListener {
    final ExamDetailsActivity target;
    /**
     * Only target is used on click; binding is simply stored.
     */
    final ExamDetailsActivity_ViewBinding binding;

    ExamDetailsViewClick4(ExamDetailsActivity_ViewBinding examDetailsActivity_ViewBinding, ExamDetailsActivity examDetailsActivity) {
        this.binding = examDetailsActivity_ViewBinding;
        this.target = examDetailsActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
