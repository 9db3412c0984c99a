/*
 * One-second tick of FindpwdActivity's code countdown: each run decrements the shared counter,
 * then either re-posts itself or stops; from 60, the first tick shows 59s.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

class CountdownRunnable implements Runnable {
    final FindpwdActivity activity;
    CountdownRunnable(FindpwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.countdown--;
        // At 0 it resets to 60 and re-enables the code button without re-posting, which ends the
        // loop.
        if (activity.countdown == 0) {
            activity.countdown = 60;
            activity.tvGetCheckCode.setText("获取验证码");
            activity.codeEnabled = true;
            return;
        }
        activity.tvGetCheckCode.setText(activity.countdown + "s");
        activity.handler.postDelayed(this, 1000);
    }
}
