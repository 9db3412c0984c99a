/*
 * Glide listener that, after a successful load, stretches the image with FIT_XY and resets the
 * view height to the content width divided by 1.78, roughly 16:9. loadRounded5WithPlaceholder uses
 * it. Both callbacks return false, so Glide still shows the result or the error drawable.
 */
package com.welvirex.common.glide;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * 图片加载完毕后宽填满父控件设置间距后，按16:9来拉伸高的Listener
 */
final class FitXyRatioListener implements RequestListener<String, GlideDrawable> {
	final ImageView imageView;

	FitXyRatioListener(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
		if(imageView == null) return false;

		if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}

		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		// getWidth is 0 before layout, in which case the height collapses to the vertical padding.
		// For example, a width of 740 with 10 px of padding on each side gives 720 / 1.78 = 404,
		// plus the top and bottom padding.
		params.height = (int) ((imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / 1.78F) + imageView.getPaddingTop() + imageView.getPaddingBottom();
		imageView.setLayoutParams(params);

		return false;
	}

	@Override
	public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
		return false;
	}
}
