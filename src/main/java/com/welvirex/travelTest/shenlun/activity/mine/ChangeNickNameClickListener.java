/*
 * Forwards debounced clicks from a view bound on ChangeNickNameActivity to that activity's
 * onViewClicked handler.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeNickNameClickListener extends DebouncingOnClickListener {

    final ChangeNickNameActivity_ViewBinding binding;
    final ChangeNickNameActivity activity;

    ChangeNickNameClickListener(ChangeNickNameActivity_ViewBinding binding, ChangeNickNameActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
