/*
 * Timer tick for the payment-success screen. Each run updates elapsedMillis and posts it as
 * message 101 to the activity's handler.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import java.util.TimerTask;

class PaySucceedCountdownTask extends TimerTask {
    final PaySucceedActivity activity;

    PaySucceedCountdownTask(PaySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 0 reloads delayMillis; any other value drops by 1000. For example, with 3000 the values
        // run 3000, 2000, 1000, 0, then 3000 again.
        if(activity.elapsedMillis == 0){
            activity.elapsedMillis=activity.delayMillis;
        }else{
            activity.elapsedMillis = activity.elapsedMillis - 1000;
        }
        Message message = Message.obtain();
        message.what = 101;
        message.obj = activity.elapsedMillis;
        activity.handler.sendMessage(message);
    }
}
