/*
 * Each run stamps the fragment's remainTime with the current wall-clock milliseconds and sends
 * that value to the fragment's handler as message 1.
 */
package com.welvirex.travelTest.fragment;

import android.os.Message;

class ClockTickTask implements Runnable {

    final DryRunShenlunFragment fragment;

    ClockTickTask(DryRunShenlunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.remainTime = System.currentTimeMillis();
        Message msg = new Message();
        msg.what = 1;
        // Autoboxed to a Long, which a long cast on the receiving side unboxes.
        msg.obj = fragment.remainTime;
        fragment.handler.sendMessage(msg);
        // 标志为真时，一秒后再次刷新
        if (fragment.hasEnrolled) {
            fragment.handler.postDelayed(fragment.countdownRunnable, 1000);
        }
    }
}
