/*
 * Click listener that cancels the dialog it was built with; the host reference is kept alongside
 * it.
 */
package com.welvirex.utils;

import android.app.Dialog;
import android.view.View;

/**
 * 取消对话框的监听事件
 */

class CancelDialogListener implements View.OnClickListener{

    final Dialogs host;
    final Dialog dialog;
    CancelDialogListener(Dialogs host,Dialog dialog){
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // cancel() runs the dialog's cancel listener before dismissing it.
        dialog.cancel();
    }
}
