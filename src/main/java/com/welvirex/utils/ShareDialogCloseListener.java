/*
 * Click handler for the sheet's root layout; it cancels the ShareBottomDialog's dialog, which
 * show() must have created.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogCloseListener implements View.OnClickListener {
    final ShareBottomDialog shareDialog;

    ShareDialogCloseListener(ShareBottomDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public void onClick(View v) {
        this.shareDialog.dialog.cancel();
    }
}
