/*
 * Click handler that calls onWeiboSelected() on its ShareDialog's listener field, which must be
 * non-null.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogWeiboActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogWeiboActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onWeiboSelected();
    }
}
