/*
 * Debounced click handler built with UcenterActivity_ViewBinding that passes the clicked view to
 * UcenterActivity's onViewClicked. Every Ucenter listener calls that one method, with the view as
 * its argument.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UcenterChangeAccountClickListener extends DebouncingOnClickListener {
    final UcenterActivity_ViewBinding binding;
    final UcenterActivity activity;

    UcenterChangeAccountClickListener(UcenterActivity_ViewBinding binding, UcenterActivity ucenterActivity) {
        this.binding = binding;
        this.activity = ucenterActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
