/*
 * Starts the countdown after a code was sent. It shows the current count and blocks further sends,
 * then schedules the first one-second tick. It confirms with a toast and moves focus to the code
 * field.
 */
package com.welvirex.ui.activity;

class CountdownStartRunnable implements Runnable {
    final SendCodeResultRunnable parent;
    CountdownStartRunnable(SendCodeResultRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.callback.activity.checkCodeButton.setText(parent.callback.activity.countdown + "s");
        parent.callback.activity.sendEnabled = false;
        parent.callback.activity.handler.postDelayed(parent.callback.activity.countdownRunnable, 1000);
        parent.callback.activity.showToast("验证码已发送，请注意查收");
        parent.callback.activity.checkCodeEdit.requestFocus();
    }
}
