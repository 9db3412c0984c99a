/*
 * Sets the window's status bar color to each animated value, so the animator must produce Integer
 * colors; setStatusBarColor needs API 21, which @TargetApi does not check at run time.
 */
package com.welvirex.utils;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Window;

final class StatusBarColorListener implements ValueAnimator.AnimatorUpdateListener {
    final Window window;

    StatusBarColorListener(Window window) {
        this.window = window;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        window.setStatusBarColor((Integer) animation.getAnimatedValue());
    }
}
