/*
 * Glide transformation that redraws each bitmap with all four corners rounded to radius pixels,
 * keeping the bitmap's own size. transform ignores the requested output size and calls
 * roundBitmap. roundBitmap paints the source through a clamped BitmapShader into a pooled or newly
 * created ARGB_8888 bitmap. getId keys Glide's caches on the class name plus the radius.
 */
package com.welvirex.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 自定义圆角（四个角都为圆角）
 */
public class RoundedCornerTransformation extends BitmapTransformation {
	/**
	 * Radius in pixels, used for both the x and y corner radii. It stays at 10 when the
	 * one-argument constructor is used.
	 */
	private float radius = 10.0f; // 默认圆角值

	public RoundedCornerTransformation(Context context) {
		super(context);
	}

	/**
	 * @param context 上下文
	 * @param radius  实际传入的是用Density进行转换后的值
	 */
	public RoundedCornerTransformation(Context context, float radius) {
		super(context);
		this.radius = radius;
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
		// outWidth and outHeight are not used, so the result keeps the input's size.
		return roundBitmap(pool, bitmap);
	}

	/**
	 * 对Bitmap进行圆角处理
	 *
	 * @param pool   Bitmap池
	 * @param bitmap 原始Bitmap
	 */
	private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
		// A null input yields null.
		if (bitmap == null) return null;

		// 从Bitmap池里获取一个缓存Bitmap
		Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// 如果没获取到，就创建一个Bitmap
		if (result == null) {
			result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		// The drawn shape never extends past the bitmap's bounds, so CLAMP never repeats edge
		// pixels into view. Anti-aliasing smooths the curved edges.
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		// For example, a 200x100 bitmap with radius 15 keeps its 200x100 size and gets 15 px
		// quarter-circle corners, and pixels outside those curves are not drawn.
		canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);

		return result;
	}

	@Override
	public String getId() {
		// The identifier includes the radius, so instances with different radii do not share it.
		return getClass().getName() + radius;
	}
}
