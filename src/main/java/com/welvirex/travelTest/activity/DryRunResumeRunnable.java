/*
 * Adds one second to the dry-rela elapsed time, sends the total to the main handler as message
 * what 5, and re-posts activity.resumeRunnable to run again after 1000 ms.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;

class DryRunResumeRunnable implements Runnable {
    final DryRunAnswerActivity activity;

    DryRunResumeRunnable(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dryRelaTime += 1000;
        Message message = new Message();
        message.what = 5;
        message.obj = activity.dryRelaTime;
        activity.mainHandler.sendMessage(message);
        activity.mainHandler.postDelayed(activity.resumeRunnable, 1000);
    }
}
