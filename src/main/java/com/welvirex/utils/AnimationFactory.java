package com.welvirex.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Builds paired slide and fade animations. Fill-after keeps the end state once each set finishes.
 */
public class AnimationFactory {

  /**
   * The constant STYLE_SLIDE_IN.
   */
  public static final int STYLE_SLIDE_IN = 0;

  /**
   * The constant STYLE_SLIDE_OUT.
   */
  public static final int STYLE_SLIDE_OUT = 0;

  /**
   * Create slide up animation.
   *
   * @param context the context
   * @param height the height
   * @return the animation
   */
  public static Animation createSlideUp(Context context, int height) {
    AnimationSet animationSet = new AnimationSet(context, null);
    animationSet.setFillAfter(true);
    // Starts height pixels below the view's place and ends at it, while fading in from
    // transparent. With duration 0 the end state applies at once.
    Animation translateAnimation = new TranslateAnimation(0, 0, height, 0);
    translateAnimation.setDuration(0);
    animationSet.addAnimation(translateAnimation);

    Animation alphaAnimation = new AlphaAnimation(0f, 1f);
    alphaAnimation.setDuration(0);
    animationSet.addAnimation(alphaAnimation);

    return animationSet;
  }

  /**
   * Create slide down animation.
   *
   * @param context the context
   * @param height the height
   * @return the animation
   */
  public static Animation createSlideDown(Context context, int height) {
    AnimationSet animationSet = new AnimationSet(context, null);
    animationSet.setFillAfter(true);
    // Moves down by height pixels while fading out. Fill-after leaves the view offset and
    // transparent.
    Animation translateAnimation = new TranslateAnimation(0f, 0f, 0f, height);
    translateAnimation.setDuration(0);
    animationSet.addAnimation(translateAnimation);

    Animation alphaAnimation = new AlphaAnimation(1f, 0f);
    alphaAnimation.setDuration(0);
    animationSet.addAnimation(alphaAnimation);

    return animationSet;
  }
}
