/*
 * Debounced click handler for FindpwdActivity's binding that only passes the clicked View to
 * onViewClicked; the other Findpwd listeners route to that same method.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindpwdClickListener extends DebouncingOnClickListener {
    final FindpwdActivity_ViewBinding binding;
    final FindpwdActivity activity;
    FindpwdClickListener(FindpwdActivity_ViewBinding binding, FindpwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
