/*
 * Timer task that counts a remaining time down by 1000 per run and reports each value to the
 * activity's main handler as message code 0.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

import java.util.TimerTask;

class DryRunCountdownTask extends TimerTask {
    final DryRunAnswerActivity activity;
    final Long initialTime;
    Long remainingTime;

    DryRunCountdownTask(DryRunAnswerActivity activity, Long initialTime) {
        this.activity = activity;
        this.initialTime = initialTime;
        this.remainingTime = initialTime;
    }

    @Override
    public void run() {
        // The value is lowered only while it is above zero and is still reported after that, so
        // 2500 gives 1500, 500, then -500, and stays at -500.
        if (remainingTime > 0) {
            remainingTime -= 1000;
        }
        Message message = Message.obtain();
        message.what = 0;
        message.obj = remainingTime;
        // Without a handler the tick is skipped, but the countdown value still changes.
        if (activity.mainHandler != null) {
            activity.mainHandler.sendMessage(message);
        }
    }
}
