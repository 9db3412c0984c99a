/*
 * Glide bitmap target that shows a loaded image as a circle for LessonTectherLearnAdapter.
 * setResource wraps the bitmap in a circular RoundedBitmapDrawable built with the adapter's
 * resources and sets it on the imageView field, which is held separately from the view given to
 * the superclass.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class LearnAvatarTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final LessonTectherLearnAdapter adapter;
    final ImageView imageView;

    LearnAvatarTarget(LessonTectherLearnAdapter adapter, ImageView view, ImageView imageView2) {
        super(view);
        this.adapter = adapter;
        this.imageView = imageView2;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.adapter.mContext.getResources(), bitmap);
        create.setCircular(true);
        this.imageView.setImageDrawable(create);
    }
}
