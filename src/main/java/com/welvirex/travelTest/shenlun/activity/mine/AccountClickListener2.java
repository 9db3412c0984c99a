package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountClickListener2 extends DebouncingOnClickListener {
    final AccountActivity_ViewBinding binding;
    final AccountActivity activity;

    AccountClickListener2(AccountActivity_ViewBinding binding, AccountActivity accountActivity) {
        this.binding = binding;
        this.activity = accountActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
