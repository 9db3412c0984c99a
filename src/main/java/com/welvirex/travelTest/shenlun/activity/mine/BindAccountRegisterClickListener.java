/*
 * Debounced click handler built with BindAccountActivity_ViewBinding that hands the clicked view
 * to BindAccountActivity's onViewClicked. This is the same entry point the back and has-account
 * listeners use, with the view passed along.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccountRegisterClickListener extends DebouncingOnClickListener {
    final BindAccountActivity_ViewBinding binding;
    final BindAccountActivity activity;

    BindAccountRegisterClickListener(BindAccountActivity_ViewBinding binding, BindAccountActivity bindAccountActivity) {
        this.binding = binding;
        this.activity = bindAccountActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
