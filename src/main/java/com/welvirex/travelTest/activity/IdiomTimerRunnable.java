/*
 * Ticks the answering clock of IdiomActivity: adds 1000 ms to remainingTime and sends the new
 * total to timerHandler as message what 1.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class IdiomTimerRunnable implements Runnable {
    final IdiomActivity activity;

    IdiomTimerRunnable(IdiomActivity idiomActivity) {
        activity = idiomActivity;
    }

        @Override
        public void run() {
            // 每秒累加用时并通知界面更新
            activity.remainingTime += 1000;
            Message message = new Message();
            message.what = 1;
            message.obj = activity.remainingTime;
            activity.timerHandler.sendMessage(message);
            // Repeats every second by posting activity.timerRunnable again.
            activity.timerHandler.postDelayed(activity.timerRunnable, 1000);
        }
    }
