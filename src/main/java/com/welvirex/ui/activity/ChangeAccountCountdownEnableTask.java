/*
 * Runs on the UI thread after a send-code reply with result code 200. It starts the one-second
 * countdown on whichever send button made the request, then shows a fixed toast.
 */
package com.welvirex.ui.activity;

class ChangeAccountCountdownEnableTask implements Runnable {
    final ChangeAccountSendCodeHttpCallback callback;

    ChangeAccountCountdownEnableTask(ChangeAccountSendCodeHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // isPhone picks the new-phone form (newSendButton, remainingSeconds, timerHandler with
        // retryRunnable) or the current-phone form (sendButton, countdownSeconds, uiHandler with
        // countdownRunnable). Each form keeps its own counter and enabled flag, and the first tick
        // is posted 1000 ms later.
        if (callback.isPhone) {
            callback.activity.newSendButton.setText(callback.activity.remainingSeconds + "s");
            callback.activity.sendEnabled = false;
            callback.activity.timerHandler.postDelayed(callback.activity.retryRunnable, 1000L);
        } else {
            callback.activity.sendButton.setText(callback.activity.countdownSeconds + "s");
            callback.activity.checkEnabled = false;
            callback.activity.uiHandler.postDelayed(callback.activity.countdownRunnable, 1000L);
        }
        callback.activity.showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536\uff01");
    }
}
