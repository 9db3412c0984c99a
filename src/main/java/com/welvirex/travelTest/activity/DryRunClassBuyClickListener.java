/*
 * Forwards a debounced tap on one DryRunActivity view to the activity's onViewClicked, passing the
 * tapped view; the base class drops taps that come too soon after the previous one.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunClassBuyClickListener extends DebouncingOnClickListener {
    final  DryRunActivity_ViewBinding binding;
    final  DryRunActivity activity;

    DryRunClassBuyClickListener( DryRunActivity_ViewBinding binding,
       DryRunActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick( View view) {
        activity.onViewClicked(view);
    }
}
