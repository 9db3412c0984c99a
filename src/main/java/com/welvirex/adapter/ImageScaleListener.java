/*
 * Glide request listener that switches the target ImageView to FIT_XY once an image has loaded, so
 * the picture stretches to fill the view. Both callbacks return false, so Glide still hands the
 * resource or the error to its target as usual.
 */
package com.welvirex.adapter;

import android.widget.ImageView;

class ImageScaleListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    CheatsGridNewAdapter adapter;
    ImageView imageView;

    ImageScaleListener(CheatsGridNewAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource,
            boolean isFromMemoryCache) {
        if (imageView == null) {
            return false;
        }
        // The type is checked first so setScaleType is not called again when it is already FIT_XY.
        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return false;
    }

    @Override
    public boolean onException(Exception e, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        return false;
    }
}
