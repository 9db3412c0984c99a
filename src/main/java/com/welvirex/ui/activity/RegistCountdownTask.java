/*
 * One tick of the resend-code countdown, reposted on the activity's handler each second. For
 * example, starting at 60 it shows "59s" and reposts. When the count reaches 0 it resets to 60,
 * restores the button label and sets agreementChecked to true, which ends the chain.
 */
package com.welvirex.ui.activity;

class RegistCountdownTask implements Runnable {
    RegistCountdownTask(RegistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.remainingSeconds = this.activity.remainingSeconds - 1;
        if (this.activity.remainingSeconds == 0) {
            this.activity.remainingSeconds = 60;
            this.activity.checkedButton.setText("获取验证码");
            this.activity.agreementChecked = true;
        }
        else {
            this.activity.checkedButton.setText(this.activity.remainingSeconds + "s");
            // Passing this reposts the same task instance, so only one countdown chain runs per
            // start.
            this.activity.handler.postDelayed(this,1000L);
        }
    }

    final RegistActivity activity;
}
