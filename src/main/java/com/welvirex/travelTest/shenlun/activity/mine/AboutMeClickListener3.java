package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the activity's onViewClicked. The base class drops rapid repeat
 * clicks.
 */
class AboutMeClickListener3 extends DebouncingOnClickListener {
    final AboutMeActivity_ViewBinding binding;
    final AboutMeActivity activity;

    AboutMeClickListener3(AboutMeActivity_ViewBinding binding, AboutMeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
