/*
 * Routes a third bound view's debounced clicks to ChangeNickNameActivity.onViewClicked with that
 * view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeNickNameClickListener3 extends DebouncingOnClickListener {

    final ChangeNickNameActivity_ViewBinding binding;
    final ChangeNickNameActivity activity;

    ChangeNickNameClickListener3(ChangeNickNameActivity_ViewBinding binding, ChangeNickNameActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
