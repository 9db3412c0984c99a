/*
 * Debounced ButterKnife click handler that forwards a click on a view bound by
 * ActActivity_ViewBinding to ActActivity's onViewClicked, without passing on which view was
 * clicked.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActClickListener extends DebouncingOnClickListener {
    final ActActivity_ViewBinding binding;
    final ActActivity activity;

    ActClickListener(ActActivity_ViewBinding binding, ActActivity actActivity) {
        this.binding = binding;
        this.activity = actActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked();
    }
}
