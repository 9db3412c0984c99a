package com.welvirex.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.utils.DensityUtils;

/**
 * Glide工具类
 */
public class GlideImageLoader {

	/**
	 * 加载带占位图的四个角都有圆角值5dp的图片
	 *
	 * @param context  上下文
	 * @param url      图片地址
	 * @param resId    占位图
	 */
	public static void loadRounded5WithPlaceholder(Context context, String url, int resId, ImageView imageView) {
		// Unlike loadRounded5, this also sets DiskCacheStrategy.SOURCE and a listener that resizes
		// imageView's height after loading. The radius goes through DensityUtils.dipToPx because
		// the transformation takes pixels.
		Glide.with(context)
		 .load(url)
		 .placeholder(resId)
		 .error(resId)
		 .diskCacheStrategy(DiskCacheStrategy.SOURCE)
		 .listener(new FitXyRatioListener(imageView))
		 .transform(new BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dipToPx(context, 5.0F))})
		 .into(imageView);
	}

	/**
	 * 加载本地或网络图片后拉伸成FitXy,不带占位图
	 *
	 * @param context  上下文
	 * @param url      图片地址
	 */
	public static void loadFitXy(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new FitXyRatioListenerAlt(imageView)).into(imageView);
	}

	/**
	 * 加载本地或网络图片后切割成圆
	 *
	 * @param context  上下文
	 * @param url      图片地址
	 */
	public static void loadCircle(Context context, String url, ImageView imageView) {
		// imageView is passed both to the target's super constructor and as the view that receives
		// the circular drawable.
		Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.drawable.icon_mm).error(R.drawable.icon_mm).into(new CircleBitmapTarget(imageView, context, imageView));
	}

	/**
	 * 加载本地或网络图片为四个角均为圆角5dp的图片
	 *
	 * @param context  上下文
	 * @param url      图片地址
	 * @param resId    预加载图ID
	 */
	public static void loadRounded5(Context context, String url, int resId, ImageView imageView) {
		// No disk strategy or listener is set here, so the view's scale type and size stay as laid
		// out.
		Glide.with(context).load(url).error(resId).transform(new BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dipToPx(context, 5.0F))}).into(imageView);
	}

	/**
	 * 加载本地或网络图片为四个角均为圆角10dp的图片
	 *
	 * @param context  上下文
	 * @param url      图片地址
	 * @param resId    预加载图ID
	 */
	public static void loadRounded10(Context context, String url, int resId, ImageView imageView) {
		Glide.with(context).load(url).error(resId).transform(new BitmapTransformation[]{new RoundedCornerTransformation(context, DensityUtils.dipToPx(context, 10.0F))}).into(imageView);
	}

	/**
	 * 加载本地或网络图片后裁剪中间区域
	 *
	 * @param context  上下文
	 * @param url      图片地址
	 */
	public static void loadCenterCrop(Context context, String url, ImageView imageView) {
		// The listener switches imageView to CENTER_CROP once the image is ready.
		Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new CenterCropListener(imageView)).into(imageView);
	}
}
