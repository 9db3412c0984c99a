/*
 * One tick of the resend-code countdown, run on the activity's handler once a second until the
 * count reaches zero.
 */
package com.welvirex.ui.activity;

class CountdownRunnable implements Runnable {
    final FindpwdActivity activity;
    CountdownRunnable(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.countdown--;
        // At zero the count resets to 60 and sending is enabled again. Otherwise the tick reposts
        // itself, so 60 becomes 59 and the button shows "59s".
        if (activity.countdown == 0) {
            activity.countdown = 60;
            activity.checkCodeButton.setText("获取验证码");//获取验证码
            activity.sendEnabled = true;
        } else {
            activity.checkCodeButton.setText(activity.countdown + "s");
            activity.handler.postDelayed(this, 1000);
        }
    }
}
