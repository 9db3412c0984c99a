/*
 * Close-icon handler for the verify-code dialog. It dismisses first, then logs code 1 with null
 * text and key, so callback must be non-null.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final BaseLogger callback;
    CloseDialogListener(Dialog dialog, BaseLogger callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.log(1, null, null);
    }
}
