/*
 * Centre-crops into a bitmap taken from Glide's pool and returns any unused or intermediate bitmap
 * to the pool, recycling it when the pool refuses. The crop then becomes a BitmapShader that
 * paints a rounded rectangle into a second pooled ARGB_8888 bitmap. Corners marked square are then
 * overpainted by radius-sized squares through the same shader. getId folds the radius and the four
 * flags into Glide's cache key.
 */
package com.welvirex.travelTest.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 3 transformation: centre-crops the image to the target size and rounds its corners with
 * the given radius in pixels. setCorners names corners to leave square (all rounded by default).
 */
public class RoundCornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public RoundCornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    /** true keeps that corner square; false rounds it. */
    public void setCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap toReuse = pool.get(outWidth, outHeight, config);
        Bitmap source = TransformationUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        // centerCrop may return the original bitmap or a new one instead of toReuse; in that case
        // toReuse goes back to the pool, or is recycled if the pool refuses it.
        if (toReuse != null && toReuse != source && !pool.put(toReuse)) {
            toReuse.recycle();
        }

        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 is forced here because the rounded corners must be transparent whatever the
        // source config is.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader bitmap has the same size as the result, so its pixels map one to one; CLAMP
        // only matters at the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // square corners are painted over with plain quarter squares
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Only the intermediate crop is given back, because toTransform still belongs to Glide's
        // caller.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // Settings must give distinct ids, or Glide reuses a cached result. For example, radius 8
        // with only the top-left corner square gives "...:8.0:truefalsefalsefalse".
        return "com.welvirex.travelTest.weight.RoundCornerTransform:" + radius + ":"
                + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
