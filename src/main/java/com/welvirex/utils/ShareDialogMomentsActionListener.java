/*
 * Click handler that calls onMomentsSelected() on its ShareDialog's listener field, which must be
 * set beforehand.
 */
package com.welvirex.utils;

import android.view.View;

class ShareDialogMomentsActionListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareDialogMomentsActionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.listener.onMomentsSelected();
    }
}
