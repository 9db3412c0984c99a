package com.welvirex.common.glide;

import android.widget.ImageView;

import com.bumptech.glide.f.b.m;
import com.bumptech.glide.f.f;
import com.bumptech.glide.load.resource.b.b;

/**
 * 图片加载完毕后将缩放模式设为居中裁剪的Listener
 */
final class CenterCropListener implements f<String, b> {
	final ImageView imageView;

	CenterCropListener(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean a(b resource, String model, m<b> target, boolean isFromMemoryCache, boolean isFirstResource) {
		if(imageView == null) return false;

		// The scale type changes only after a successful load. On failure, the view keeps its
		// current scale type.
		if (imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}

		return false;
	}

	@Override
	public boolean a(Exception e, String model, m<b> target, boolean isFirstResource) {
		return false;
	}
}
