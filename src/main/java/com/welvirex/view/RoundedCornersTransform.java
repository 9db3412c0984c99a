package com.welvirex.view;

import android.content.Context;

import com.welvirex.travelTest.weight.RoundCornerTransform;

/**
 * RoundCornerTransform (centre-crop, all four corners rounded) with the radius given in dp.
 */
public class RoundedCornersTransform extends RoundCornerTransform {

    public RoundedCornersTransform(Context context, int radiusDp) {
        super(context, radiusDp * context.getResources().getDisplayMetrics().density);
    }
}
