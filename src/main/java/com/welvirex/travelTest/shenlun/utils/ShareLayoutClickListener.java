/*
 * Cancels ShareHelper's dialog when the sheet's outer layout is tapped; it relies on show having
 * created the dialog.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.view.View;

class ShareLayoutClickListener implements View.OnClickListener {

    final ShareHelper shareHelper;

    ShareLayoutClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onClick(View view) {
        shareHelper.dialog.cancel();
    }
}
