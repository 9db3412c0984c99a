/*
 * One tick of the contest clock. It adds 1000 ms to activity.remainingTime and sends the sum to
 * activity.handler as message what=1, where DryRunUiHandler redraws the buttons. It posts itself
 * again one second later while hasRequested stays true.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class DryRunTickRunnable implements Runnable {
    final DryRunActivity activity;

    DryRunTickRunnable(DryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.remainingTime += 1000;
        Message msg = new Message();
        msg.what = 1;
        msg.obj = activity.remainingTime;
        activity.handler.sendMessage(msg);
        if (activity.hasRequested) {
            activity.handler.postDelayed(activity.refreshTask, 1000);
        }
    }
}
