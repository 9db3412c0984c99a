/*
 * Drives WheelScroller's Scroller animation by reposting its own message until the animation ends,
 * then chains to justification or to the end callback.
 */
package com.welvirex.widget;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {
    final WheelScroller scroller;

    ScrollHandler(WheelScroller wheelScroller) {
        this.scroller = wheelScroller;
    }

    @Override
    public void handleMessage(Message msg) {
        this.scroller.scroller.computeScrollOffset();
        int currY = this.scroller.scroller.getCurrY();
        // Reports previous minus current position, so the listener gets the negative of the
        // Scroller's motion: going from 0 to 30 yields -30.
        int delta = this.scroller.scrollOffset - currY;
        this.scroller.scrollOffset = currY;
        if (delta != 0) {
            this.scroller.listener.onScroll(delta);
        }
        if (Math.abs(currY - this.scroller.scroller.getFinalY()) < 1) {
            this.scroller.scroller.getFinalY();
            this.scroller.scroller.forceFinished(true);
        }
        if (this.scroller.scroller.isFinished()) {
            // Message 0 marks a scroll or fling and is followed by justify; any other message ends
            // the scroll.
            if (msg.what == 0) {
                this.scroller.justify();
            } else {
                this.scroller.onScrollEnded();
            }
        } else {
            this.scroller.handler.sendEmptyMessage(msg.what);

        }
    }
}
