/*
 * Weixin icon handler wired in ShareBottomDialog.show(); it calls onWeixinSelected() on the
 * dialog's listener, which must be set first.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogWeixinListener implements View.OnClickListener {
    final ShareBottomDialog shareDialog;

    ShareDialogWeixinListener(ShareBottomDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    public void onClick(View v) {
        this.shareDialog.listener.onWeixinSelected();
    }
}
