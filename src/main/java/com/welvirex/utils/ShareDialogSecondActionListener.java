package com.welvirex.utils;

import android.view.View;

/**
 * Forwards clicks to onMomentsSelected; a null dialog.listener throws NullPointerException.
 */
class ShareDialogSecondActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogSecondActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onMomentsSelected();
    }
}
