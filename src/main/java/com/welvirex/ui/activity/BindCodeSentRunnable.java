/*
 * Confirms a sent code with a toast, shows the current seconds on the get-code button and focuses
 * the code field. It then sets isSendSuccess to false to block resending and schedules the
 * countdown one second later.
 */
package com.welvirex.ui.activity;

class BindCodeSentRunnable implements Runnable {
    final BindCodeCallback callback;

    BindCodeSentRunnable(BindCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showToast("验证码已发送，请注意查收！");
        callback.activity.btnGetCode.setText(callback.activity.second + "s");
        callback.activity.etCode.requestFocus();
        callback.activity.isSendSuccess = false;
        callback.activity.handler.postDelayed(callback.activity.runnable, 1000);
    }
}
