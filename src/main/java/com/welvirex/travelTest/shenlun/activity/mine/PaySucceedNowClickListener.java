/*
 * Forwards a debounced click, with the clicked view, to PaySucceedActivity.onViewClicked, which
 * picks its action by view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaySucceedNowClickListener extends DebouncingOnClickListener {
    final PaySucceedActivity_ViewBinding binding;
    final PaySucceedActivity activity;

    PaySucceedNowClickListener(PaySucceedActivity_ViewBinding binding, PaySucceedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only for a first click, not rapid repeats.
        activity.onViewClicked(view);
    }
}
