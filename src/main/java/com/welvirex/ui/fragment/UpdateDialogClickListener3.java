/*
 * Forwards a tap to the update dialog listener's onCancel, doing nothing when no listener is set.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class UpdateDialogClickListener3 implements View.OnClickListener {
    final UpDateDialogFragment dialogFragment;

    UpdateDialogClickListener3(UpDateDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        if (dialogFragment.listener != null) {
            dialogFragment.listener.onCancel();
        }
    }
}
