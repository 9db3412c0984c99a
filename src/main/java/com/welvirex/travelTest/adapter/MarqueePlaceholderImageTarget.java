/*
 * Glide target for the placeholder avatar. It takes resources from the marquee adapter's context
 * to turn the loaded bitmap into a circular RoundedBitmapDrawable, then sets that on the stored
 * ImageView.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class MarqueePlaceholderImageTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final ImageView imageView;
    final MarqueeNotifyAdapter marqueeAdapter;

    MarqueePlaceholderImageTarget(MarqueeNotifyAdapter marqueeTextAdapter, ImageView head_icon, ImageView imageView) {
        super(head_icon);
        this.marqueeAdapter = marqueeTextAdapter;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        // Overriding setResource means the square bitmap is never shown; only the rounded drawable
        // reaches the view.
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(this.marqueeAdapter.mContext.getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        this.imageView.setImageDrawable(circularBitmapDrawable);
    }
}
