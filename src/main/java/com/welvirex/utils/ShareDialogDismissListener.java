/*
 * Click handler that forwards any click to dismiss() on the ShareDialog it was built with.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogDismissListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogDismissListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
