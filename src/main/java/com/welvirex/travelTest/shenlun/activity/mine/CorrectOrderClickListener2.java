package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on its bound view to CorrectOrderActivity.onViewClicked, after ButterKnife's
 * DebouncingOnClickListener has suppressed rapid repeat clicks.
 */
class CorrectOrderClickListener2 extends DebouncingOnClickListener {
    final CorrectOrderActivity_ViewBinding binding;
    final CorrectOrderActivity activity;

    CorrectOrderClickListener2(CorrectOrderActivity_ViewBinding binding, CorrectOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Invoked by the base class only for clicks that survive its debounce check.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
