package com.welvirex.travelTest.weight;

import android.content.res.Resources;

public class AnimationTimeUtils {

    /** The system's medium animation length (400 ms on stock Android), for carousel item moves. */
    public static int getTransitionTimeMillis() {
        return Resources.getSystem().getInteger(android.R.integer.config_mediumAnimTime);
    }
}
