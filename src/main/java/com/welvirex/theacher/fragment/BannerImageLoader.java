/*
 * Loads one banner picture into its slide with Glide, rounding the corners through
 * BannerCornerTransform. The same placeholder drawable shows while loading and when the load
 * fails.
 */
package com.welvirex.theacher.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.youth.banner.loader.ImageLoader;

class BannerImageLoader extends ImageLoader {
    final BannerResponseCallback responseCallback;


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Checked for each image: once the fragment's view is destroyed, later slides are left as
        // they are instead of being loaded.
        if (responseCallback.fragment.viewDestroyed) {
            return;
        }
        // The corner transform is built with the fragment's Context, while Glide is bound to the
        // Context the banner passes in.
        com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.banner_place_icon).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new BannerCornerTransform(responseCallback.fragment.getContext())}).error(R.drawable.banner_place_icon).into(imageView);
    }

    BannerImageLoader(BannerResponseCallback responsecallback) {
        responseCallback = responsecallback;
    }
}
