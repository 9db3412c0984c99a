/*
 * TimerTask that counts down LiveDetailsActivity's lastTick on the Timer's thread. It hands each
 * value to refreshHandler as what 17, so LiveCountdownHandler touches the views on the handler's
 * thread.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {

    final LiveDetailsActivity activity;

    CountdownTimerTask(LiveDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // lastTick 0 means not started: the first run seeds it from diffMillis, e.g. 5000, and
        // later runs post 4000, 3000 and so on.
        if (activity.lastTick == 0) {
            activity.lastTick = activity.diffMillis;
        } else {
            activity.lastTick -= 1000;
        }
        Message msg = Message.obtain();
        msg.what = 17;
        msg.obj = activity.lastTick;
        activity.refreshHandler.sendMessage(msg);
    }
}
