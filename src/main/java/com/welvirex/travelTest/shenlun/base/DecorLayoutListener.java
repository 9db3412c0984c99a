package com.welvirex.travelTest.shenlun.base;

import android.view.View;

/**
 * Tints the status bar again after each layout of the window, since the system may rebuild its
 * background view.
 */
class DecorLayoutListener implements View.OnLayoutChangeListener {

    final ActivityIdleHandler idleHandler;

    DecorLayoutListener(ActivityIdleHandler idleHandler) {
        this.idleHandler = idleHandler;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        idleHandler.activity.tintStatusBar();
    }
}
