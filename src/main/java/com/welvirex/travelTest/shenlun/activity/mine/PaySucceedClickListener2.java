package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySucceedClickListener2 extends DebouncingOnClickListener {
    final PaySucceedActivity_ViewBinding binding;
    final PaySucceedActivity activity;

    PaySucceedClickListener2(PaySucceedActivity_ViewBinding binding, PaySucceedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
