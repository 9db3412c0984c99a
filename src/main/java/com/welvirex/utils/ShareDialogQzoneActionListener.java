/*
 * Click handler that calls onQzoneSelected() on its ShareDialog's listener field, which must be
 * non-null.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogQzoneActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogQzoneActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onQzoneSelected();
    }
}
