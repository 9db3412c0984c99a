/*
 * One countdown tick. It takes a second off the challenge's remaining time and sends the new value
 * to the UI handler as message 1, as a boxed long. While timeLimited stays true, it posts
 * timeoutRunnable again one second later.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

/**
 *
 * 计时任务
 */

class ChallengeCountdownTask implements Runnable {
    final ChallengeActivity activity;
    ChallengeCountdownTask(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.limitTimeMillis -= 1000;
        Message message = new Message();
        message.what = 1;
        message.obj = activity.limitTimeMillis;
        activity.uiHandler.sendMessage(message);
        if (activity.timeLimited) {
            activity.uiHandler.postDelayed(activity.timeoutRunnable, 1000);
        }
    }
}
