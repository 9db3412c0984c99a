package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;

import com.welvirex.utils.CircleTransform;

/**
 * Crops an avatar to a circle (the largest centred square of the picture).
 */
public class AvatarTransformation extends CircleTransform {

    public AvatarTransformation(Context context) {
        super(context);
    }
}
