/*
 * Cancels ShareHelper's dialog when its cancel text is tapped; the dialog exists only after
 * ShareHelper.show has run.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {

    final ShareHelper shareHelper;

    ShareCancelClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onClick(View view) {
        shareHelper.dialog.cancel();
    }
}
