/*
 * Forwards a tap to the update dialog listener's onConfirm, doing nothing when no listener is set.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class UpdateDialogClickListener2 implements View.OnClickListener {
    final UpDateDialogFragment dialogFragment;

    UpdateDialogClickListener2(UpDateDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        if (dialogFragment.listener != null) {
            dialogFragment.listener.onConfirm();
        }
    }
}
