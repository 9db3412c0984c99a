/*
 * Drives the one-second resend countdown for the new-phone send button of ChangeAccountActivity,
 * reposting itself on timerHandler while time remains.
 */
package com.welvirex.ui.activity;

class ChangeAccountCountdownRunnable implements Runnable {
    final ChangeAccountActivity activity;

    ChangeAccountCountdownRunnable(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingSeconds--;
        // With remainingSeconds at 1, this tick reaches 0. The count is then reset to 60 for the
        // next send, the button label and clickability come back, sendEnabled turns true, and no
        // further tick is posted.
        if (activity.remainingSeconds == 0) {
            activity.remainingSeconds = 60;
            activity.newSendButton.setText("获取验证码");
            activity.newSendButton.setClickable(true);
            activity.sendEnabled = true;
        } else {
            activity.newSendButton.setText(activity.remainingSeconds + "s");
            activity.timerHandler.postDelayed(ChangeAccountCountdownRunnable.this, 1000);
        }
    }

}
