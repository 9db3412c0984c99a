/*
 * When posted, smoothly scrolls the data fragment's scroll view back to the top. The scroll is
 * skipped if that view field is null.
 */
package com.welvirex.travelTest.fragment;

class ScrollToTopRunnable implements Runnable {

    final TravelDataResponseCallback listener;

    ScrollToTopRunnable(TravelDataResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.fragment.mScrollView != null) {
            listener.fragment.mScrollView.smoothScrollTo(0, 0);
        }
    }
}
