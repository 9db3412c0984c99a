/*
 * Works the same way as the back listener: the debouncing base class filters quick repeat taps,
 * and doClick passes the tapped view to the activity's OnClick.
 */
package com.welvirex.cause.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanCodeSubmitButtonClickListener extends DebouncingOnClickListener {
    final ScanCodeSubmitActivity_ViewBinding binding;
    final ScanCodeSubmitActivity activity;
    ScanCodeSubmitButtonClickListener(ScanCodeSubmitActivity_ViewBinding binding, ScanCodeSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
