/*
 * Moments icon handler wired in ShareBottomDialog.show(); it calls onMomentsSelected() on the
 * dialog's listener, which must be set first.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogMomentsListener implements View.OnClickListener {
    final ShareBottomDialog shareDialog;

    ShareDialogMomentsListener(ShareBottomDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public void onClick(View v) {
        this.shareDialog.listener.onMomentsSelected();
    }
}
