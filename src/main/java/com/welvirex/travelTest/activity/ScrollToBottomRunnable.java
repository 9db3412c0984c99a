/*
 * When run, scrolls SimulationExamActivity's parentScroll to the bottom using fullScroll with
 * FOCUS_DOWN.
 */
package com.welvirex.travelTest.activity;

import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {

    final SimulationExamActivity activity;

    ScrollToBottomRunnable(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 滚动到底部
        activity.parentScroll.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
