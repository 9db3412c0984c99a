/*
 * Qzone icon handler wired in ShareBottomDialog.show(); it calls onQzoneSelected() on the dialog's
 * listener, which must be set first.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogQzoneListener implements View.OnClickListener {
    final ShareBottomDialog shareDialog;

    ShareDialogQzoneListener(ShareBottomDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public void onClick(View v) {
        this.shareDialog.listener.onQzoneSelected();
    }
}
