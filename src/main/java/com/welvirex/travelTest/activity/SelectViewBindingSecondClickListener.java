/*
 * Passes a second bound view's click to SelectActivity.OnClick through butterknife's
 * DebouncingOnClickListener, which ignores rapid repeat taps.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectViewBindingSecondClickListener extends DebouncingOnClickListener {

    final SelectActivity_ViewBinding binding;
    final SelectActivity activity;

    SelectViewBindingSecondClickListener(SelectActivity_ViewBinding binding, SelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
