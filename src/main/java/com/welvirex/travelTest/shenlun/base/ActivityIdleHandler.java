/*
 * Runs when the main thread's message queue goes idle after BaseActivity.onCreate registers it. It
 * tints the status bar, then adds a DecorLayoutListener to the window's decor view.
 */
package com.welvirex.travelTest.shenlun.base;

import android.os.MessageQueue;

class ActivityIdleHandler implements MessageQueue.IdleHandler{

    final BaseActivity activity;

    ActivityIdleHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean queueIdle() {
        activity.tintStatusBar();
        activity.getWindow().getDecorView().addOnLayoutChangeListener(new DecorLayoutListener(this));
        // Returning false removes this handler from the queue after its first run.
        return false;
    }
}
