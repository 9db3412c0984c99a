/*
 * Runs once per second on RegisterActivity's handler. Each run counts down by one and shows the
 * seconds left on the code button, then reposts itself until it reaches zero, when it restores the
 * button text, resets to 60 and allows a new code request.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

class RegisterCountdownTask implements Runnable {
    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 2, the first run shows "1s" and reposts; the next run reaches 0, restores
        // the label and stops.
        activity.countdown--;
        if (activity.countdown == 0) {
            activity.countdown = 60;
            activity.btnGetCode.setText("获取验证码");
            activity.codeEnabled = true;
        } else {
            activity.btnGetCode.setText(activity.countdown + "s");
            activity.handler.postDelayed(this, 1000);
        }
    }
}
