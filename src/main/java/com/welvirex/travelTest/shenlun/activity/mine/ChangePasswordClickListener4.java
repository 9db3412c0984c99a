/*
 * Passes clicks on its bound view to ChangePasswordActivity.onViewClicked, once ButterKnife's
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener4 extends DebouncingOnClickListener {
    final ChangePasswordActivity_ViewBinding binding;
    final ChangePasswordActivity activity;

    ChangePasswordClickListener4(ChangePasswordActivity_ViewBinding binding, ChangePasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Runs only for clicks the debouncing base class lets through; the view is handed on as
     * received.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
