/*
 * Glide target for a notification avatar: the loaded bitmap is wrapped in a RoundedBitmapDrawable,
 * made circular and set on the stored ImageView. The adapter's context is used for the resources.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class MarqueeNotifyImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final ImageView imageView;
    final MarqueeNotifyAdapter marqueeAdapter;

    MarqueeNotifyImageTarget(MarqueeNotifyAdapter marqueeTextAdapter, ImageView head_icon, ImageView imageView) {
        super(head_icon);
        this.marqueeAdapter = marqueeTextAdapter;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // setResource is overridden, so the circular drawable is set in place of the plain bitmap.
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(this.marqueeAdapter.mContext.getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        this.imageView.setImageDrawable(circularBitmapDrawable);
    }
}
