/*
 * Cancel-text click handler that cancels the ShareBottomDialog's current dialog, so show() must
 * have run first.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogCancelListener implements View.OnClickListener {
    final ShareBottomDialog shareDialog;

    ShareDialogCancelListener(ShareBottomDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public void onClick(View v) {
        this.shareDialog.dialog.cancel();
    }
}
