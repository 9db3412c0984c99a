/*
 * Restarts the fragment's inAnimation on mDryRunTypeImg whenever an animation this listener is
 * attached to ends. The start and repeat callbacks do nothing.
 */
package com.welvirex.travelTest.fragment;

import android.view.animation.Animation;

class DryRunAnswerTypeAnimationListener implements Animation.AnimationListener {
    final DryRunAnswerTypeFragment fragment;

    DryRunAnswerTypeAnimationListener(DryRunAnswerTypeFragment dryRunAnswerTypeFragment) {
        this.fragment = dryRunAnswerTypeFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Resetting rewinds the animation so that it plays again from its beginning rather than
        // from its finished state.
        this.fragment.inAnimation.reset();
        this.fragment.mDryRunTypeImg.startAnimation(this.fragment.inAnimation);
        this.fragment.inAnimation.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
