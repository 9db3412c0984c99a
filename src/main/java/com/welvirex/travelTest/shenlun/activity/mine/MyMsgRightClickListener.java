/*
 * Sends a debounced click and its view on to MyMsgActivity.onViewClicked, which handles this and
 * other bound views.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyMsgRightClickListener extends DebouncingOnClickListener {
    final MyMsgActivity_ViewBinding binding;
    final MyMsgActivity activity;

    MyMsgRightClickListener(MyMsgActivity_ViewBinding binding, MyMsgActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Quick repeat taps are filtered out by the base class first.
        activity.onViewClicked(view);
    }
}
