/*
 * Full-size wrapper root for dialog content that feeds the touches reaching it to a
 * GestureDetector, whose OutsideTapListener reports taps that hit no child through
 * touchOutsideListener.
 */
package com.welvirex.travelTest.shenlun.customview.giftdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DialogFrameLayout extends FrameLayout {
    GestureDetector gestureDetector = null;
    OnTouchOutsideListener touchOutsideListener;

    public DialogFrameLayout(@NonNull Context context) {
        super(context);
        initGestureDetector(context);
    }

    public void setOnTouchOutsideListener(OnTouchOutsideListener listener) {
        touchOutsideListener = listener;
    }

    private void initGestureDetector(@NonNull Context context) {
        gestureDetector = new GestureDetector(context, new OutsideTapListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only touches that no child consumed arrive here, and the detector's onDown returning
        // true keeps the rest of the gesture coming.
        return gestureDetector.onTouchEvent(event);
    }

    interface OnTouchOutsideListener {
        void onTouchOutside();
    }
}
