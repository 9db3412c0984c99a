/*
 * Turns fling gestures into WheelScroller animations; drags are moved in
 * WheelScroller.onTouchEvent, so onScroll here only reports them consumed.
 */
package com.welvirex.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelScroller scroller;

    WheelGestureListener(WheelScroller wheelScroller) {
        this.scroller = wheelScroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.scroller.scrollOffset = 0;
        // Flings from offset 0 with inverted vertical velocity and no Y bounds; message 0 starts
        // ScrollHandler's loop, and returning true keeps onTouchEvent from justifying on
        // ACTION_UP.
        this.scroller.scroller.fling(0, this.scroller.scrollOffset, 0, (int) (-velocityY), 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        this.scroller.sendMessage(0);
        return true;
    }
}
