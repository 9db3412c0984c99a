/*
 * Sends a PresentationActivity view click to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The base class swallows clicks that come too quickly after one
 * another, so only one reaches doClick.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresentationClickListener3 extends DebouncingOnClickListener {

    final PresentationActivity_ViewBinding binding;
    final PresentationActivity activity;

    PresentationClickListener3(PresentationActivity_ViewBinding binding, PresentationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
