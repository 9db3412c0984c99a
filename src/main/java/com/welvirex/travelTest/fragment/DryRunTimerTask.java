/*
 * One tick of the fragment's refresh loop. It stores the current time in timeThree, sends that
 * time to handler as message 1, and reposts refreshRunnable after 1000 ms while loaded is true.
 */
package com.welvirex.travelTest.fragment;

import android.os.Message;

/**
 * 定时刷新
 */
class DryRunTimerTask implements Runnable {
    final DryRunXingceFragment dryRunXingceFragment;

    DryRunTimerTask(DryRunXingceFragment dryRunXingceFragment) {
        this.dryRunXingceFragment = dryRunXingceFragment;
    }

    @Override
    public void run() {
        dryRunXingceFragment.timeThree = System.currentTimeMillis();// 获取或更新系统时间
        Message msg = new Message();
        msg.what = 1;
        msg.obj = dryRunXingceFragment.timeThree;
        dryRunXingceFragment.handler.sendMessage(msg);
        // Clearing loaded ends the loop after this tick's message has been sent.
        if (dryRunXingceFragment.loaded) {
            dryRunXingceFragment.handler.postDelayed(dryRunXingceFragment.refreshRunnable, 1000);// 定时循环
        }
    }
}
