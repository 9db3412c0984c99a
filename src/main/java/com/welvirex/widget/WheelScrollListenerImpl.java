/*
 * Connects WheelScroller callbacks to WheelView state: start sets isScrollingPerformed and
 * notifies, finish notifies once, resets scrollingOffset to 0 and redraws, and justify scrolls
 * back by the leftover offset.
 */
package com.welvirex.widget;

class WheelScrollListenerImpl implements WheelScroller.ScrollListener {
    final WheelView wheel;

    WheelScrollListenerImpl(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public void onStart() {
        this.wheel.isScrollingPerformed = true;
        this.wheel.notifyScrollingStarted();
    }

    @Override
    public void onScroll(int distance) {
        this.wheel.doScroll(distance);
        int height = this.wheel.getHeight();
        // Clamps the offset to one wheel height either way and stops the scroller: height 300 and
        // offset 340 become 300.
        if (this.wheel.scrollingOffset > height) {
            this.wheel.scrollingOffset = height;
            this.wheel.scroller.stopScroll();
        } else if (this.wheel.scrollingOffset < (-height)) {
            this.wheel.scrollingOffset = -height;
            this.wheel.scroller.stopScroll();
        }
    }

    @Override
    public void onFinished() {
        if (this.wheel.isScrollingPerformed) {
            this.wheel.notifyScrollingFinished();
            this.wheel.isScrollingPerformed = false;
        }
        this.wheel.scrollingOffset = 0;
        this.wheel.invalidate();
    }

    @Override
    public void onJustify() {
        // Offsets of 1 px or less are left alone; the justify message WheelScroller sends next
        // then finds the Scroller finished and ends the scroll.
        if (Math.abs(this.wheel.scrollingOffset) > 1) {
            this.wheel.scroller.startScroll(this.wheel.scrollingOffset, 0);
        }
    }
}
