/*
 * Bitmap target that wraps each decoded Bitmap in a circular RoundedBitmapDrawable before showing
 * it. The view passed to super and the imageView field are separate parameters, and the drawable
 * goes to the field.
 */
package com.welvirex.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 加载Bitmap并转为圆形
 */
final class CircleBitmapTarget extends BitmapImageViewTarget {
	final Context context;
	final ImageView imageView;

	CircleBitmapTarget(ImageView view, Context context, ImageView imageView) {
		super(view);
		this.context = context;
		this.imageView = imageView;
	}

	@Override
	protected void setResource(Bitmap resource) {
		// The drawable is built with the context's resources so its density matches the screen.
		// Because setResource is overridden, the plain bitmap is never set on the view.
		RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
		circularBitmapDrawable.setCircular(true);
		imageView.setImageDrawable(circularBitmapDrawable);
	}
}
