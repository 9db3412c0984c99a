/*
 * Click listener that cancels its dialog when the view is clicked; the host reference is kept
 * alongside it.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 取消对话框的监听事件
 */

class DismissDialogListener implements View.OnClickListener {

    final Dialogs host;
    final Dialog dialog;
    DismissDialogListener(Dialogs host, Dialog dialog){
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
