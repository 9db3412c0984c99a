/*
 * Runs on the UI thread once the server accepts a code request. It toasts that the code was sent,
 * shows the starting seconds on the button, clears agreementChecked and schedules the first
 * countdown tick one second later.
 */
package com.welvirex.ui.activity;

class CodeSentRunnable implements Runnable {
    CodeSentRunnable(RegistSendCodeCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run() {
          callback.activity.showToast("验证码已发送，请注意查收！");
        this.callback.activity.checkedButton.setText(this.callback.activity.remainingSeconds + "s");
        // RegistCountdownTask sets this flag back to true only when the count reaches zero.
        this.callback.activity.agreementChecked = false;
        this.callback.activity.handler.postDelayed(this.callback.activity.countdownTask, 1000L);
    }

    final RegistSendCodeCallback callback;
}
