/*
 * Timer task that steps PaySucceedActivity's static countdown once per run and posts each new
 * value to the activity's handler as message 101.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.os.Message;

import java.util.TimerTask;

class PaySucceedCountdownTask extends TimerTask {
    final PaySucceedActivity activity;

    PaySucceedCountdownTask(PaySucceedActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // When the value is zero it reloads timeoutMillis; otherwise it drops by 1000. For
        // example, 2000 becomes 1000, then 0, then the full timeout again.
        if(PaySucceedActivity.countdown==0){
            PaySucceedActivity.countdown=activity.timeoutMillis;
        }else {
            PaySucceedActivity.countdown -= 1000l;
        }
        Message msg=Message.obtain();
        msg.what=101;

        msg.obj=PaySucceedActivity.countdown;
        // Posting through the handler moves the update off the Timer thread and onto the handler's
        // thread.
        activity.handler.sendMessage(msg);
    }
}
