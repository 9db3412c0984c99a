/*
 * Glide-based image loader for the job banner that does nothing once the job fragment's view is
 * destroyed. Each image shows a placeholder while loading and on error, and is drawn through a
 * BannerCornerTransform built from the fragment's context.
 */
package com.welvirex.travelTest.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.youth.banner.loader.ImageLoader;

class JobBannerImageLoader extends ImageLoader {
    final JobBannerDataCallback dataCallback;

    JobBannerImageLoader(JobBannerDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The fragment is reached through the callback that created this loader.
        if(dataCallback.fragment.viewDestroyed){
            return;
        }
        com.bumptech.glide.Glide.with(context).load(path).placeholder(R.drawable.banner_place_icon).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new BannerCornerTransform(dataCallback.fragment.getContext())}).error(R.drawable.banner_place_icon).into(imageView);
    }
}
