/*
 * Weibo icon handler wired in ShareBottomDialog.show(); it calls onWeiboSelected() on the dialog's
 * listener, which must be set first.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogWeiboListener implements View.OnClickListener {
    final ShareBottomDialog shareDialog;

    ShareDialogWeiboListener(ShareBottomDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public void onClick(View v) {
        this.shareDialog.listener.onWeiboSelected();
    }
}
