/*
 * Builds enter and exit animation sets that pair a vertical slide with a fade. Both parts have
 * zero duration, so the view jumps straight to the end state, and setFillAfter keeps that state
 * once the set ends.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {

    public static final int DIRECTION_FROM_BOTTOM = 0;
    public static final int DIRECTION_FROM_TOP = 0;

    public static Animation createEnterAnimation(Context context,
            int dir) {

        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);

        // dir is the starting Y offset in pixels; the view ends at its own position while alpha
        // rises from 0 to 1.
        TranslateAnimation trans = new TranslateAnimation(0, 0, dir, 0);
        trans.setDuration(0);
        set.addAnimation(trans);

        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(0);
        set.addAnimation(alpha);

        return set;
    }

    public static Animation createExitAnimation(Context context, int dir) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        // Here dir is the end offset instead, so the view moves dir pixels from its position while
        // alpha falls to 0.
        TranslateAnimation trans = new TranslateAnimation(0, 0, 0, dir);
        trans.setDuration(0);
        set.addAnimation(trans);
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
        alpha.setDuration(0);
        set.addAnimation(alpha);
        return set;
    }
}
