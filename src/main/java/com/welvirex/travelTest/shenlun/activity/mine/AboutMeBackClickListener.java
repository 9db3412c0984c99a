/*
 * Sends each click that passes ButterKnife's DebouncingOnClickListener to
 * AboutMeActivity.onViewClicked with the clicked view, so that method must tell the bound views
 * apart by the view it receives.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutMeBackClickListener extends DebouncingOnClickListener {

    final AboutMeActivity_ViewBinding binding;
    final AboutMeActivity activity;

    AboutMeBackClickListener(AboutMeActivity_ViewBinding binding, AboutMeActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
