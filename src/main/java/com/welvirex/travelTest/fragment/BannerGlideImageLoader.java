/*
 * Loads each banner picture with Glide into the banner's ImageView. The same drawable serves as
 * placeholder and error image, and BannerCornerTransform reshapes the bitmap.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.youth.banner.loader.ImageLoader;

class BannerGlideImageLoader extends ImageLoader {
    final CauseDataCallback dataCallback;

    BannerGlideImageLoader(CauseDataCallback causeDataCallback) {
        this.dataCallback = causeDataCallback;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A picture requested after the owning fragment's view is destroyed is skipped, so no
        // Glide load starts for a dead view.
        if (!this.dataCallback.fragment.viewDestroyed) {
            com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.banner_place_icon)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new BannerCornerTransform(this.dataCallback.fragment.getContext())})
                    .error(R.drawable.banner_place_icon).into(imageView);
        }
    }
}
