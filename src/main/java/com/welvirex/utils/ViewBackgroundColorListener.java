/*
 * Sets a new ColorDrawable background on the view from each animated Integer value, so the
 * animator must produce Integer colors.
 */
package com.welvirex.utils;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

final class ViewBackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    final View targetView;

    ViewBackgroundColorListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        targetView.setBackground(new ColorDrawable((Integer) animation.getAnimatedValue()));
    }
}
