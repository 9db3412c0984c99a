/*
 * Runs on the UI thread when the send-code reply could not be parsed. It re-enables the send
 * button chosen by the callback's isPhone and shows the json_error string resource.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;

class ChangeAccountSendCodeJsonErrorTask implements Runnable {
    final ChangeAccountSendCodeHttpCallback callback;

    ChangeAccountSendCodeJsonErrorTask(ChangeAccountSendCodeHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.isPhone) {
            callback.activity.newSendButton.setClickable(true);
        } else {
            callback.activity.sendButton.setClickable(true);
        }
        callback.activity.showToastRes(R.string.json_error);
    }
}
