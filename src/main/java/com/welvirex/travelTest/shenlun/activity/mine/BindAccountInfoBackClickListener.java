/*
 * Passes a click on the bind-account screen's back control to the activity's onViewClicked, the
 * handler that the eye and get-code listeners also call.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccountInfoBackClickListener extends DebouncingOnClickListener {
    final BindAccountInfoActivity_ViewBinding binding;
    final BindAccountInfoActivity activity;

    BindAccountInfoBackClickListener(BindAccountInfoActivity_ViewBinding bindAccountInfoActivity_ViewBinding, BindAccountInfoActivity bindAccountInfoActivity) {
        this.binding = bindAccountInfoActivity_ViewBinding;
        this.activity = bindAccountInfoActivity;
    }

    /**
     * Runs only for clicks the debouncing base class lets through; the view is handed on so
     * onViewClicked can tell which control fired.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
