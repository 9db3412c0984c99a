/*
 * Passes a tap on ShareHelper's QQ icon to onQqClick; setOnShareListener must have been called
 * first.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.view.View;

class QqClickListener implements View.OnClickListener {

    final ShareHelper shareHelper;

    QqClickListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onClick(View view) {
        shareHelper.listener.onQqClick();
    }
}
