/*
 * QQ icon handler wired in ShareBottomDialog.show(); it calls onQqSelected() on the dialog's
 * listener, which must be set first.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogQqListener implements View.OnClickListener {
    final ShareBottomDialog shareDialog;

    ShareDialogQqListener(ShareBottomDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public void onClick(View v) {
        this.shareDialog.listener.onQqSelected();
    }
}
