/*
 * Sends the dialog's handler a message whose code is the current visibleState, so
 * MoreDialogHandler runs the step for that state; the state is also logged.
 */
package com.welvirex.ui.fragment;

import android.os.Message;

import com.welvirex.utils.LogUtils;

class MoreDialogPostRunnable implements Runnable {
    final MoreDialog dialog;

    MoreDialogPostRunnable(MoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        LogUtils.log("TAG", "" + dialog.visibleState);
        Message msg = dialog.handler.obtainMessage();
        msg.what = dialog.visibleState;
        dialog.handler.sendMessage(msg);
    }
}
