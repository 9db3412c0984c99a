/*
 * Ticks the countdown on tvSendCode once a second via newPhoneHandler; at zero it resets
 * newPhoneSeconds to 60 and makes the text clickable again.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

class SendCodeTextCountdown implements Runnable {

    final ChangeAccountActivity activity;

    SendCodeTextCountdown(ChangeAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The counter is decremented before the check, so it must start above 0 for the zero test
        // to end the loop.
        activity.newPhoneSeconds--;
        if (activity.newPhoneSeconds == 0) {
            activity.newPhoneSeconds = 60;
            activity.tvSendCode.setClickable(true);
            activity.tvSendCode.setText("获取验证码");
        } else {
            activity.tvSendCode.setText(activity.newPhoneSeconds + "s");
            activity.newPhoneHandler.postDelayed(this, 1000);
        }
    }
}
