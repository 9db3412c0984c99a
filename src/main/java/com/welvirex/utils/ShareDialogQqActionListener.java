/*
 * Click handler that calls onQqSelected() on its ShareDialog's listener field, which must be
 * non-null.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogQqActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogQqActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onQqSelected();
    }
}
