/*
 * Passes clicks on a PresentationActivity view straight to its onViewClicked. ButterKnife's
 * DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a double tap
 * runs the handler once.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresentationClickListener1 extends DebouncingOnClickListener {

    final PresentationActivity_ViewBinding binding;
    final PresentationActivity activity;

    PresentationClickListener1(PresentationActivity_ViewBinding binding, PresentationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
