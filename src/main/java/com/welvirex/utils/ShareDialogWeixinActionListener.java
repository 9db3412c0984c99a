/*
 * Click handler that calls onWeixinSelected() on its ShareDialog's listener field, which must be
 * set beforehand.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogWeixinActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogWeixinActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onWeixinSelected();
    }
}
