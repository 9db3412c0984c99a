/*
 * Click listener bound for FindpwdActivity; the debouncing base class suppresses taps in quick
 * succession, and doClick relays the rest, with their View, to onViewClicked.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindpwdEyeClickListener extends DebouncingOnClickListener {
    final FindpwdActivity_ViewBinding binding;
    final FindpwdActivity activity;
    FindpwdEyeClickListener(FindpwdActivity_ViewBinding binding, FindpwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
