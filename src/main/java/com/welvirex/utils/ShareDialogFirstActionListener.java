package com.welvirex.utils;

import android.view.View;

/**
 * Forwards clicks to onWeixinSelected; a null dialog.listener throws NullPointerException.
 */
class ShareDialogFirstActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogFirstActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onWeixinSelected();
    }
}
