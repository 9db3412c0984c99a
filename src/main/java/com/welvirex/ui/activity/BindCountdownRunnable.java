/*
 * Ticks the resend countdown of BindAccountInfoActivity once per second and reposts itself on the
 * activity's handler. When second reaches zero it resets second to 60, restores the button label
 * and sets isSendSuccess so a new code can be sent.
 */
package com.welvirex.ui.activity;

class BindCountdownRunnable implements Runnable{
    final BindAccountInfoActivity activity;

    BindCountdownRunnable(BindAccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.second--;
        if (activity.second == 0) {
            activity.second = 60;
            activity.btnGetCode.setText("获取验证码");
            activity.isSendSuccess = true;
        } else {
            activity.btnGetCode.setText(activity.second + "s");
            activity.handler.postDelayed(BindCountdownRunnable.this, 1000);
        }
    }

}
