/*
 * Passes a debounced click, with the tapped view, to MyCorrectActivity.onViewClicked, where the
 * view decides what happens.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCorrectRightClickListener extends DebouncingOnClickListener {
    final MyCorrectActivity_ViewBinding binding;
    final MyCorrectActivity activity;

    MyCorrectRightClickListener(MyCorrectActivity_ViewBinding binding, MyCorrectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that the base class lets through reach this call.
        activity.onViewClicked(view);
    }
}
