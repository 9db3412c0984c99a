package com.welvirex.theacher.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image with banner_place_icon and BannerCornerTransform.
 */
class BannerImageLoader extends ImageLoader {
    final BannerResponseCallback responseCallback;


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Skips loading once the fragment's view is destroyed, so no load starts into a torn-down
        // view.
        if (responseCallback.fragment.viewDestroyed) {
            return;
        }
        com.bumptech.glide.m.c(context).a(path).d(R.drawable.banner_place_icon).a(new com.bumptech.glide.load.f[]{new BannerCornerTransform(responseCallback.fragment.getContext())}).j(R.drawable.banner_place_icon).a(imageView);
    }

    BannerImageLoader(BannerResponseCallback responsecallback) {
        responseCallback = responsecallback;
    }
}
