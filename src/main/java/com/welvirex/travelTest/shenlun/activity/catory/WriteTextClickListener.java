/*
 * Routes each debounced click on its view to CatoryAnswerActivity.onViewClicked, using
 * ButterKnife's listener base class.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WriteTextClickListener extends DebouncingOnClickListener {
    final CatoryAnswerActivity_ViewBinding binding;
    final CatoryAnswerActivity activity;

    WriteTextClickListener(CatoryAnswerActivity_ViewBinding binding, CatoryAnswerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the tapped view unchanged, and the activity's handler chooses the action.
        activity.onViewClicked(view);
    }
}
