package com.welvirex.adapter;

import android.widget.ImageView;

/**
 * Unlike MicroCourseImageListener, this only switches the view to FIT_XY and leaves its size as it
 * is. A null view is left alone.
 */
class ImageScaleListener implements com.bumptech.glide.f.f<String, com.bumptech.glide.load.resource.b.b> {
    CheatsGridNewAdapter adapter;
    ImageView imageView;

    ImageScaleListener(CheatsGridNewAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.b.b resource, String model,
            com.bumptech.glide.f.b.m<com.bumptech.glide.load.resource.b.b> target, boolean isFirstResource,
            boolean isFromMemoryCache) {
        if (imageView == null) {
            return false;
        }
        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return false;
    }

    @Override
    public boolean a(Exception e, String model,
            com.bumptech.glide.f.b.m<com.bumptech.glide.load.resource.b.b> target, boolean isFirstResource) {
        return false;
    }
}
