/*
 * Sends a debounced click on a PresentationActivity view to onViewClicked with the tapped view
 * unchanged. ButterKnife's base class drops rapid repeat clicks before doClick is reached.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PresentationClickListener2 extends DebouncingOnClickListener {

    final PresentationActivity_ViewBinding binding;

    final PresentationActivity activity;

    PresentationClickListener2(PresentationActivity_ViewBinding binding, PresentationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
