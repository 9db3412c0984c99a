package com.welvirex.utils;

import android.view.View;

/**
 * Forwards clicks to onWeiboSelected; a null dialog.listener throws NullPointerException.
 */
class ShareDialogThirdActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogThirdActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onWeiboSelected();
    }
}
