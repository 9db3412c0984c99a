/*
 * Passes a tap on a MoreDialog view to the dialog's OnClick handler.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreDialogRecordClickListener extends DebouncingOnClickListener {
    final MoreDialog_ViewBinding binding;
    final MoreDialog dialog;

    MoreDialogRecordClickListener(MoreDialog_ViewBinding binding, MoreDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops rapid repeat taps before they reach the dialog.
        dialog.OnClick(view);
    }
}
