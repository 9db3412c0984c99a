/*
 * Adds one second to the fragment's elapsedMillis on each run and posts itself again after 1000
 * ms, but only while fragment.resumed is true.
 */
package com.welvirex.travelTest.fragment;

class ElectionTimerTask implements Runnable {
    final SingleElectionFragment fragment;

    ElectionTimerTask(SingleElectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.elapsedMillis += 1000;
        if (fragment.resumed) {
            fragment.handler.postDelayed(fragment.timerTask, 1000L);
        }
    }
}
