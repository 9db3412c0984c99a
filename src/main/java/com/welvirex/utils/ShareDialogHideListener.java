/*
 * Click handler that calls dismiss() on its ShareDialog, with the same effect as
 * ShareDialogDismissListener.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogHideListener implements View.OnClickListener {

    final ShareDialog dialog;

    ShareDialogHideListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
