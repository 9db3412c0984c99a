/*
 * Forwards clicks on its bound view to AboutMeActivity.onViewClicked, after ButterKnife's
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMeKefuPhoneClickListener extends DebouncingOnClickListener {
    final AboutMeActivity_ViewBinding binding;
    final AboutMeActivity activity;

    AboutMeKefuPhoneClickListener(AboutMeActivity_ViewBinding binding, AboutMeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called by the base class only for clicks that pass its debounce check.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
