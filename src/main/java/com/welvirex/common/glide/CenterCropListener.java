/*
 * Glide request listener that switches the ImageView to center-crop scaling once an image is
 * ready. Both callbacks return false, so Glide still sets the drawable and still applies any error
 * drawable itself.
 */
package com.welvirex.common.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * 图片加载完毕后将缩放模式设为居中裁剪的Listener
 */
final class CenterCropListener implements RequestListener<String, GlideDrawable> {
	final ImageView imageView;

	CenterCropListener(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
		// With no view there is nothing to adjust.
		if(imageView == null) return false;

		// The check avoids a redundant setScaleType call when the view is already center-cropped.
		if (imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}

		return false;
	}

	@Override
	public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
		return false;
	}
}
