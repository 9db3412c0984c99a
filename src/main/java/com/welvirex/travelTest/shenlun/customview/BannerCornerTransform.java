package com.welvirex.travelTest.shenlun.customview;

import android.content.Context;

import com.welvirex.common.glide.RoundedCornerTransformation;

/**
 * Rounded corners for banner pictures: the app's RoundedCornerTransformation, with the radius
 * given in dp where one is given.
 */
public class BannerCornerTransform extends RoundedCornerTransformation {

    public BannerCornerTransform(Context context) {
        super(context);
    }

    public BannerCornerTransform(Context context, int radiusDp) {
        super(context, radiusDp * context.getResources().getDisplayMetrics().density);
    }
}
