/*
 * Loads each banner picture into its slide with Glide, showing banner_place_icon while loading and
 * on failure and rounding corners with BannerCornerTransform built from the fragment's context.
 */
package com.welvirex.theacher.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.customview.BannerCornerTransform;
import com.youth.banner.loader.ImageLoader;

class KnowledgeBannerImageLoader extends ImageLoader {
    final KnowledgeDataCallback callback;

    KnowledgeBannerImageLoader(KnowledgeDataCallback knowledgeDataCallback) {
        this.callback = knowledgeDataCallback;
    }

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        // Once the fragment's view is destroyed no Glide load starts, so a late slide bind does
        // not reach a view that is gone.
        if (!this.callback.fragment.viewDestroyed) {
            com.bumptech.glide.Glide.with(context).load(o).placeholder(R.drawable.banner_place_icon)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new BannerCornerTransform(this.callback.fragment.getContext())})
                    .error(R.drawable.banner_place_icon).into(imageView);
        }
    }
}
