/*
 * One-second tick: it clears every pending callback and message on delayHandler, re-posts itself
 * after 1000 ms and sends message 0.
 */
package com.welvirex.ui.activity;

class TimerRunnable implements Runnable {
    final FacetoFaceActivity activity;

    TimerRunnable(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Clearing first leaves only one pending tick, so starting the timer twice does not double
        // its rate.
        activity.delayHandler.removeCallbacksAndMessages(null);
        activity.delayHandler.postDelayed(this, 1000);
        activity.delayHandler.sendEmptyMessage(0);
    }
}
