/*
 * Passes debounced taps on the collection view to RealQuestionActivity.onViewClicked, the single
 * handler shared by this screen's bound views.
 */
package com.welvirex.cause.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RealQuestionCollectionViewClick extends DebouncingOnClickListener {
    final RealQuestionActivity_ViewBinding binding;
    final RealQuestionActivity activity;
    RealQuestionCollectionViewClick(RealQuestionActivity_ViewBinding binding, RealQuestionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
