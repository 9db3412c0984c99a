/*
 * Sends each debounced click to AccountActivity.onViewClicked together with the tapped view, so
 * one shared handler can serve several controls.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountBackClickListener extends DebouncingOnClickListener {
    final AccountActivity_ViewBinding binding;
    final AccountActivity activity;

    AccountBackClickListener(AccountActivity_ViewBinding binding, AccountActivity accountActivity) {
        this.binding = binding;
        this.activity = accountActivity;
    }

    @Override
    public void doClick(View view) {
        // The base class reaches this only for a first click, not for quick repeats.
        this.activity.onViewClicked(view);
    }
}
