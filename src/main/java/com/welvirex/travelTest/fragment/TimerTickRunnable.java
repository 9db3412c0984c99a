/*
 * Each run adds 1000 to the fragment's elapsedSeconds. While the fragment is resumed it posts
 * timerTask again one second later; otherwise the chain stops.
 */
package com.welvirex.travelTest.fragment;

class TimerTickRunnable implements Runnable {
    final MaterialScienceFragment fragment;

    TimerTickRunnable(MaterialScienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.elapsedSeconds += 1000;
        if (fragment.resumed) {
            fragment.handler.postDelayed(fragment.timerTask, 1000);
        }
    }
}
