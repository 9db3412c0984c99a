/*
 * Ticks the countdown on sendNewCodeButton once a second via oldPhoneHandler, showing the seconds
 * left; at zero it resets oldPhoneSeconds to 60 and makes the button clickable again.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

class SendCodeButtonCountdown implements Runnable {

    final ChangeAccountActivity activity;

    SendCodeButtonCountdown(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.oldPhoneSeconds--;
        // Example: starting from 60 the first run shows 59s, and the run that reaches 0 stops
        // reposting.
        if (activity.oldPhoneSeconds == 0) {
            activity.oldPhoneSeconds = 60;
            activity.sendNewCodeButton.setText("获取验证码");
            activity.sendNewCodeButton.setClickable(true);
        } else {
            activity.sendNewCodeButton.setText(activity.oldPhoneSeconds + "s");
            activity.oldPhoneHandler.postDelayed(this, 1000);
        }
    }
}
