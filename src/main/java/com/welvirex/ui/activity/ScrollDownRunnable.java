/*
 * Calls fullScroll(130) on the activity's scrollView when run; scrollView is read at run time, not
 * at construction.
 */
package com.welvirex.ui.activity;

class ScrollDownRunnable implements Runnable {
    final OtherDetailsActivity activity;

    ScrollDownRunnable(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.fullScroll(130);
    }
}
