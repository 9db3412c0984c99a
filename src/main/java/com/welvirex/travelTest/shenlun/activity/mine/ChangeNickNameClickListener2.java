/*
 * A second debounced click route into ChangeNickNameActivity.onViewClicked, used by another bound
 * view.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeNickNameClickListener2 extends DebouncingOnClickListener {

    final ChangeNickNameActivity_ViewBinding binding;
    final ChangeNickNameActivity activity;

    ChangeNickNameClickListener2(ChangeNickNameActivity_ViewBinding binding, ChangeNickNameActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
