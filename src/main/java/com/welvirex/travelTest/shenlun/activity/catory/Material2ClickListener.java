/*
 * Forwards each debounced click to the shared onViewClicked method of CatoryAnswerActivity, using
 * ButterKnife's base class.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Material2ClickListener extends DebouncingOnClickListener {
    final CatoryAnswerActivity_ViewBinding binding;
    final CatoryAnswerActivity activity;

    Material2ClickListener(CatoryAnswerActivity_ViewBinding binding, CatoryAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the view along unchanged. This listener holds no click logic of its own.
        activity.onViewClicked(view);
    }
}
