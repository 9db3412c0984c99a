/*
 * Runs on the UI thread after a failed submit. It replaces the loading dialog with a two-button
 * dialog that warns about the poor network and asks whether to submit anyway.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.utils.Dialogs;

class DryRunNetworkDialogRunnable implements Runnable {
    final DryRunSubmitCallback callback;

    DryRunNetworkDialogRunnable(DryRunSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The loading dialog is dismissed first, so it does not stay on screen behind the
        // confirmation dialog.
        callback.activity.dismissLoadingDialog();
        Dialogs.showTwoButtonDialog(
                callback.activity,
                "您的网络状态不好，交卷会导致题目遗漏，确认交卷吗？",
                "暂不交卷",
                "确认交卷",
                new DryRunNetworkDialogListener(this)).show();
    }
}
