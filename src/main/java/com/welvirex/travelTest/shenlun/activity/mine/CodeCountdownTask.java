/*
 * Counts the code button down once a second on the activity's handler, reposting itself until
 * remainingSeconds reaches zero. It then resets the count to 60, restores the button text and
 * allows sending again. From 60 this takes 60 runs.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

class CodeCountdownTask implements Runnable {
    final BindAccountInfoActivity activity;

    CodeCountdownTask(BindAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.remainingSeconds--;
        if (this.activity.remainingSeconds == 0) {
            this.activity.remainingSeconds = 60;
            this.activity.btnGetCode.setText("获取验证码");
            this.activity.canSendCode = true;
        } else {
            this.activity.btnGetCode.setText(this.activity.remainingSeconds + "s");
            this.activity.handler.postDelayed(this, 1000L);
        }
    }
}
