/*
 * Decides whether a single tap on a DialogFrameLayout missed every child and, if so, notifies the
 * layout's touch-outside listener.
 */
package com.welvirex.travelTest.shenlun.customview.giftdialog;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class OutsideTapListener extends GestureDetector.SimpleOnGestureListener {

    final DialogFrameLayout layout;

    OutsideTapListener(DialogFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Rect r = new Rect();
        layout.getHitRect(r);

        // Children are checked topmost first, and their hit rects are in the layout's coordinates,
        // matching the event's x and y.
        for (int i = layout.getChildCount() - 1; i > -1; i--) {
            View v = layout.getChildAt(i);
            Rect childRect = new Rect();
            v.getHitRect(childRect);
            boolean contains = childRect.contains((int) e.getX(), (int) e.getY());
            if (contains) {
                return false;
            }
        }

        if (layout.touchOutsideListener != null) {
            layout.touchOutsideListener.onTouchOutside();
        }

        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event is required for the detector to receive the up event that
        // triggers onSingleTapUp.
        return true;
    }
}
